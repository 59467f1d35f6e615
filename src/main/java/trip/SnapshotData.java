package trip;

/**
 * What an order's snapshot recorded: when it was taken (ms). The payment amount screen
 * (app.screen.factory.ScreenSupplier kinds 1 and 2) shows the amount as of this stamp.
 */
public final class SnapshotData {
    public final Long stamp;

    public SnapshotData(Long stamp) {
        this.stamp = stamp;
    }
}
