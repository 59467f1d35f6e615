package app.ui2;

/** What the user does on the wallet's transactions screen. */
public enum TransactionsAction {
    EXIT,
    SET_FILTER,
    SHOW_TRANSACTION_DETAILS,
    LOAD_MORE
}
