package transactions;

/** What the balance history screen asks for (TransactionsPresenter reads the ordinal): close, (none), open an entry, load older entries. */
public enum TransactionAction {
    CLOSE,
    REFRESH,
    OPEN_ENTRY,
    LOAD_MORE
}
