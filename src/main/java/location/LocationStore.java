package location;

import app.model.Location;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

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

    /**
     * The latest known location, from the profile's until the device gives fixes, then each fix: the
     * offer screens (session.locationCache.subject) sample it for route estimates.
     */
    public final BehaviorSubject<Location> subject = BehaviorSubject.create();

    public LocationStore(Scheduler scheduler) {
        this.scheduler = scheduler;
        Observable.merge(profileLocations, deviceLocations).subscribe(subject::onNext);
    }
}
