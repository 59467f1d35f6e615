package location;

import app.model.Location;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import relays.StateRelay;

/**
 * The driver's latest location, and streams of the fixes from the device and of the location the
 * server's profile gives. Observers get them on scheduler.
 */
public final class LocationStore {
    public final Scheduler scheduler;
    public Location location;
    public final Observable<Location> deviceLocations = StateRelay.empty();
    public final Observable<Location> profileLocations = StateRelay.empty();

    public LocationStore(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
