package statement;

/** What TransactionsPresenter tells the balance history view. */
public enum TransactionsCommand {
    SHOW_TRANSACTIONS
}
