package paymentstate

/**
 * The commands PaymentConfirmPresenter sends its view (carried by events.PaymentEvent through
 * ScreenInitializer kind 1); the comment says the payload.
 */
enum class PaymentCommand {
    /** String: the delivery's final total as the order's extra details give it. */
    SET_DELIVERY_TOTAL_COST,
    /** Boolean: the read-only (paid) look without actions. */
    SHOW_INFORMATIONAL_STATE,
    /** Boolean: the details list is open. */
    SHOW_EXTENDED_DETAILS,
    /** No payload: open the issue report. */
    REQUEST_SHOW_REPORT,
    /** No payload: ask how much change was given. */
    REQUEST_GIVE_CHANGE,
    /** Boolean: a request is running. */
    SHOW_PROGRESS,
    /** No payload: the entered total is below what the order already costs. */
    SHOW_WRONG_TOTAL_DIALOG,
    /** Boolean: the passenger still has to pay. */
    SHOW_CLIENT_SHOULD_PAY,
    /** model.Amount or null: the total shown. */
    SET_COST_FOR_DISPLAY,
    /** Boolean: the total can be tapped to enter another one. */
    ALLOW_CHANGE_TOTAL_COST,
    /** model.Amount or null: the discount line. */
    SET_DISCOUNT,
    /** Boolean: the extra cost can be set. */
    ALLOW_SET_EXTRA_COST,
    /** ExtraCostState. */
    SET_EXTRA_COST,
    /** OrderDetailsModel. */
    SET_ORDER_DETAILS,
    /** PaymentStatusModel. */
    SET_PAYMENT_STATUS,
    /** Boolean: an issue can be reported. */
    ALLOW_REPORT_ISSUE,
    /** Boolean: the total can be confirmed. */
    ALLOW_CONFIRM,
    /** Collection of model.PaymentMethod or null: the ways the driver can take the payment. */
    SET_PAYMENT_METHODS,
    /** PaymentTitle. */
    SET_TITLE,
    /** PaymentTypeInfo or null. */
    SET_PAYMENT_TYPE_INFO,
    /** Boolean: the total and its details are shown. */
    SHOW_TOTAL_AND_DETAILS
}
