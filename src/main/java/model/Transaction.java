package model;

/** One wallet transaction; transactions of one server batch share a generation. */
public final class Transaction {
    public String id;
    public Long generation;
    public Long timestamp;
    public Long amount;
    public CurrencyCode currency;
    public String description;

    public final Transaction copy() {
        Transaction copy = new Transaction();
        copy.id = id;
        copy.generation = generation;
        copy.timestamp = timestamp;
        copy.amount = amount;
        copy.currency = currency;
        copy.description = description;
        return copy;
    }

    @Override
    public String toString() {
        return "Transaction(id=" + id + ", generation=" + generation + ", timestamp=" + timestamp + ", amount=" + amount
                + " " + currency + ")";
    }
}
