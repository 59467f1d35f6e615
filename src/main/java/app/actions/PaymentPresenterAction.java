package app.actions;

/** Commands of the payment presenter (payment.PaymentPresenter) that app.dispatch4.TaskRunner2 sends. */
public enum PaymentPresenterAction {
    SHOW_PROGRESS
}
