package offers;

import app.dispatch4.StateHolder;
import io.reactivex.rxjava3.core.Observable;
import orders.Offer;
import store.OfferStore;

/**
 * The session's offers for the driver bubble (driver.bubble.BubbleManager): offers() gives each
 * offer still waiting for the driver's answer as it arrives or changes, and store the offers'
 * removals and accepted offers, all from one offer registry.
 */
public final class OffersProvider {
    public final StateHolder registry;
    public final OfferStore store;

    public OffersProvider(StateHolder registry) {
        this.registry = registry;
        this.store = new OfferStore(registry);
    }

    /** Offers not answered yet (Offer.acceptance null), each time the registry adds or updates one. */
    public Observable<Offer> offers() {
        Observable<Offer> updates = registry.added;
        return updates.filter(offer -> offer.acceptance == null);
    }
}
