package offers;

import app.dispatch4.ObserverSet;
import app.dispatch4.StateHolder;

/**
 * The offers side of the driver's session: offers is the session's offer registry (the ObserverSet
 * of app.dispatch4.StateHolder, entries orders.Offer keyed by order id). OfferResponder feeds it
 * through app.chatcache.DispatchTask: kind 5 stores an offer's new snapshot
 * (app.protocol.OfferSnapshot), kind 4 an offer's new price quote.
 */
public final class OfferService {
    public final ObserverSet offers;

    public OfferService(StateHolder registry) {
        this.offers = registry.observers;
    }
}
