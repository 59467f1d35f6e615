package tasks;

/**
 * The transactions screen's list view (TransactionsActivity's transactions_url_codec rows).
 * app.orders.ValueMapper casts the value of the host's lazy view field to it.
 */
public interface UrlCodec {
}
