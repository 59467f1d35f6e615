package lease;

/** A lease that is attached to a holder (RoutedConsumer kind 5); it is held by one holder at a time. */
public class Lease {
    public LeaseHolder holder;

    /** Attaches this lease to the holder, leaving the one it was attached to before. */
    public void attach(LeaseHolder holder) {
        if (this.holder == holder) {
            return;
        }
        if (this.holder != null) {
            this.holder.leases.remove(this);
        }
        this.holder = holder;
        if (holder != null) {
            holder.leases.add(this);
        }
    }
}
