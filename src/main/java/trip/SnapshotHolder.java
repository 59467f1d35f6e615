package trip;

/**
 * An order's snapshot as it is kept in orders.OrderDetails.snapshot: its recorded data.
 */
public final class SnapshotHolder {
    public final SnapshotData data;

    public SnapshotHolder(SnapshotData data) {
        this.data = data;
    }
}
