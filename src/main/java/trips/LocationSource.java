package trips;

import io.reactivex.rxjava3.core.Maybe;

/**
 * The route estimation source of the incoming offer (AppComponent.createNetworkHandler()): the
 * current estimation state, and the dropoff state of the trip the network last reported.
 */
public interface LocationSource {
    /** The current estimation state, empty when there is none. */
    Maybe e();

    /** The dropoff of the network's current trip state (a TripLocation, possibly in an Optional). */
    Maybe createNetworkHandler();
}
