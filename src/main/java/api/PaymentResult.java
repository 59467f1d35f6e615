package api;

/** An amount the payment API reports (a fee, a limit): minor units in a currency. */
public final class PaymentResult {
    public final long amount;
    public final String currency;

    public PaymentResult(long amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
