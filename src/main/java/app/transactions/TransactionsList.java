package app.transactions;

/**
 * The transactions screen's empty-list text (TransactionsActivity's transactions_transactions_list text).
 * app.orders.ValueMapper casts the value of the host's lazy view field to it.
 */
public interface TransactionsList {
}
