package domain;

/** A row of the payout history: the payout it shows. */
public final class PayoutEntry {
    public final Payout payout;

    public PayoutEntry(Payout payout) {
        this.payout = payout;
    }

    /** One payout request: its id and status. */
    public static final class Payout {
        public final Long id;
        public final PayoutStatus status;

        public Payout(Long id, PayoutStatus status) {
            this.id = id;
            this.status = status;
        }
    }
}
