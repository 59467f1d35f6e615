package store;

import app.dispatch4.StateHolder;
import io.reactivex.rxjava3.core.Observable;
import orders.Offer;

/**
 * The session's offers as the offer registry (app.dispatch4.StateHolder) reports them: each offer
 * as it is taken out of the registry, and the offers the driver accepted.
 */
public final class OfferStore {
    public final StateHolder registry;
    /** Each offer as it leaves the registry (its payload is null by then). */
    public final Observable<Offer> removedOffers;
    public final AcceptedOffers acceptedOffers;

    public OfferStore(StateHolder registry) {
        this.registry = registry;
        this.removedOffers = registry.removed;
        this.acceptedOffers = new AcceptedOffers(registry);
    }

    /** The offers the registry holds now (DispatchingSupplier 6). */
    public java.util.List<Offer> currentOffers() {
        return registry.observers.collectAccepted();
    }
}
