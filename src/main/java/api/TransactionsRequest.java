package api;

/** Asks for a page of the driver's balance history by generation. */
public final class TransactionsRequest {
    public Long generation;
}
