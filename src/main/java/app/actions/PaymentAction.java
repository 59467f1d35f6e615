package app.actions;

/** Commands of the payment screen (payment.PaymentFragment) that app.dispatch4.TaskRunner2 sends. */
public enum PaymentAction {
    SHOW_PROGRESS,
    /** Shows the driver's payments (a List). */
    SHOW_PAYMENTS
}
