package app.wallet.event;

/** Commands of the transactions screen: refreshing (Boolean), the filters, a page of transactions (TransactionsPage). Dispatched by ordinal: keep the order. */
public enum TransactionsEventKind {
    SET_REFRESHING,
    SET_FILTERS,
    SHOW_PAGE
}
