package app.orders2;

/** Picks the saved card of a top-up from the card cache (a data.CardCache). */
public final class CardSelector {
    public final Object cache;

    public CardSelector(Object cache) {
        this.cache = cache;
    }
}
