package app.callbacks2;

import app.dispatch4.StateHolder;
import io.reactivex.rxjava3.core.Observable;

/**
 * The session's offers as streams, over the offer registry's relays (StateHolder).
 */
public final class OfferRepository {
    public final StateHolder offers;
    /** Where the offers come from: the offer store over the same registry. */
    public final Source source;

    public OfferRepository(StateHolder offers) {
        this.offers = offers;
        this.source = new Source(new store.OfferStore(offers));
    }

    /** The repository's source of offers. */
    public static final class Source {
        public final store.OfferStore store;

        public Source(store.OfferStore store) {
            this.store = store;
        }
    }

    /** Each offer once, as it is added to the registry; its state changes and removals are not sent. */
    public Observable observeOffers() {
        return offers.added.distinct();
    }
}
