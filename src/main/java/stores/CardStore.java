package stores;

import storage.CardCache;

/** The card flow's store (app.core2.CardFlow.store): the cards it knows. */
public final class CardStore {
    public final CardCache cache;

    public CardStore(CardCache cache) {
        this.cache = cache;
    }
}
