package commands;

/**
 * Commands of the job history screen (app.orders2.TransactionsPresenter) to its view; its view
 * (app.driver.credit.CreditInfoFlow kind 1) reads each as the trip list's kind.
 */
public enum JobsCommand {
    SHOW_JOBS(events.PayloadKind.SET_TRIPS),
    SHOW_NO_ORDERS(events.PayloadKind.SHOW_EMPTY),
    SHOW_PROGRESS(events.PayloadKind.SHOW_LOADING);

    /** The trip list's kind the view applies this command as. */
    public final events.PayloadKind kind;

    JobsCommand(events.PayloadKind kind) {
        this.kind = kind;
    }
}
