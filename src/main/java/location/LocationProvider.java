package location;

import app.model.Location;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The driver's location as the trip sees it: the latest fix and every later one (updates). The
 * device's location source, or a test, hands the fixes in through update().
 */
public final class LocationProvider {
    private static final LocationProvider INSTANCE = new LocationProvider();

    public final BehaviorSubject<Location> updates = BehaviorSubject.create();

    public static LocationProvider getInstance() {
        return INSTANCE;
    }

    /** A new fix of the driver's location. */
    public void update(Location location) {
        if (location != null) {
            updates.onNext(location);
        }
    }

    /** The latest fix, or null before the first one. */
    public Location getLastLocation() {
        return updates.getValue();
    }
}
