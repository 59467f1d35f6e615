package payouts;

/** Selects the payout with payoutId (compared as text) once it has finished. */
public final class PayoutFilter {
    public final String payoutId;

    public PayoutFilter(String payoutId) {
        this.payoutId = payoutId;
    }
}
