package app.di2;

import io.reactivex.rxjava3.core.Maybe;

import java.util.Optional;

import trips.LocationSource;

/**
 * The incoming offer's route sources (AppComponent.createNetworkHandler()): the estimation state last
 * set, and the dropoff of the trip state the network last reported. Each read gives the value held
 * at subscription, or nothing while none is held.
 */
public final class TripLocationSource implements LocationSource {
    private volatile Object estimation;
    private volatile Object dropoff;

    /** Holds the current estimation state (null clears it). */
    public void setEstimation(Object estimation) {
        this.estimation = estimation;
    }

    /** Holds the dropoff (a TripLocation, possibly in an Optional) of the network's current trip state (null clears it). */
    public void setDropoff(Object dropoff) {
        this.dropoff = dropoff;
    }

    @Override
    public Maybe e() {
        return Maybe.defer(() -> estimation == null ? Maybe.empty() : Maybe.just(estimation));
    }

    @Override
    public Maybe createNetworkHandler() {
        return Maybe.defer(() -> {
            Object value = dropoff;
            if (value instanceof Optional && !((Optional) value).isPresent()) {
                return Maybe.empty();
            }
            return value == null ? Maybe.empty() : Maybe.just(value);
        });
    }
}
