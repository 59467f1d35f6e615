package home;

import tracking.TrackingState;

/** The driver's home screen state: its session and its location tracking. */
public final class DriverHome extends DriverHomeBase {
    private final HomeSession session;

    public DriverHome(HomeSession session, TrackingState tracking) {
        super(tracking);
        this.session = session;
    }

    @Override
    public HomeSession session() {
        return session;
    }
}
