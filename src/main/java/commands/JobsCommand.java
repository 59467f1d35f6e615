package commands;

/** Commands of the job history screen (app.orders2.TransactionsPresenter) to its view. */
public enum JobsCommand {
    SHOW_JOBS,
    SHOW_NO_ORDERS,
    SHOW_PROGRESS
}
