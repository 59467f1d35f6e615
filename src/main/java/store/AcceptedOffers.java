package store;

import app.dispatch4.StateHolder;
import io.reactivex.rxjava3.core.Observable;
import orders.Offer;

/**
 * The offers the driver accepted (Offer.acceptance true): changes repeats each such offer every
 * time the registry reports a new state of it, e.g. when its request ends or its order starts.
 */
public final class AcceptedOffers {
    public final Observable<Offer> changes;

    public AcceptedOffers(StateHolder registry) {
        Observable<Offer> updates = registry.added;
        this.changes = updates.filter(offer -> Boolean.TRUE.equals(offer.acceptance));
    }
}
