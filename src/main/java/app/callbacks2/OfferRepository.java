package app.callbacks2;

import app.dispatch4.StateHolder;
import io.reactivex.rxjava3.core.Observable;

/**
 * The session's offers as streams, over the offer registry's relays (StateHolder).
 */
public final class OfferRepository {
    public final StateHolder offers;

    public OfferRepository(StateHolder offers) {
        this.offers = offers;
    }

    /** Each offer as it is added to the registry or its state changes; removals are not sent. */
    public Observable observeOffers() {
        return offers.added;
    }
}
