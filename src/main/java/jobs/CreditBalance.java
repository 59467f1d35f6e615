package jobs;

/** The driver's credit balance as the side menu shows it: minor units and currency code. */
public final class CreditBalance {
    public final long amount;
    public final String currency;

    public CreditBalance(long amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
