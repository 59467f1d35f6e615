package app.actions;

/** Commands of the payment-code screen (payment.PaymentCodeViewModel) that app.dispatch4.TaskRunner2 sends. */
public enum PaymentCodeAction {
    ENABLE_ACTION
}
