package tripapi;

import app.model.Location;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;

import java.time.Clock;

/** Requests of the driver's location for the trip's requests. */
public final class LocationRequests {
    private LocationRequests() {
    }

    /**
     * The driver's location for a request made now: the last fix, stamped with the clock's time
     * when it has none; nothing without a fix. The answer comes on scheduler.
     */
    public static Maybe<Location> currentLocation(Location last, Clock clock, Scheduler scheduler) {
        return Maybe.defer(() -> {
            if (last == null) {
                return Maybe.<Location>empty();
            }
            if (last.timestamp > 0L) {
                return Maybe.just(last);
            }
            Location stamped = new Location(last.latitude, last.longitude, clock.millis());
            stamped.accuracy = last.accuracy;
            stamped.provider = last.provider;
            return Maybe.just(stamped);
        }).observeOn(scheduler);
    }
}
