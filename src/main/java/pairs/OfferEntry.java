package pairs;

import orders.Offer;

/** An offer paired with the presenter showing it. */
public final class OfferEntry {
    public final Offer offer;
    public final Object presenter;

    public OfferEntry(Offer offer, Object presenter) {
        this.offer = offer;
        this.presenter = presenter;
    }
}
