package ordermodel;

import model.Amount;

/**
 * The price the server quotes for an offer (orders.Offer.priceInfo); a later quote replaces it
 * (app.chatcache.DispatchTask kind 4).
 */
public final class PriceInfo {
    public final Amount price;
    /** The tariff the price comes from (the trip's taximeter prices by it), or null. */
    public app.ride.Tariff tariff;

    public PriceInfo(Amount price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "PriceInfo(price=" + price + ")";
    }
}
