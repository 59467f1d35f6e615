package app.ui2;

/** What the user does on the top-up confirmation screen; OPEN_PAYMENT_APP carries the payment app's link. */
public enum TopUpConfirmAction {
    EXIT,
    CONFIRM,
    CODE_ENTERED,
    OPEN_PAYMENT_APP
}
