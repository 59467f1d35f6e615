package ordermodel;

import model.Amount;

/**
 * The price the server quotes for an offer (orders.Offer.priceInfo); a later quote replaces it
 * (app.chatcache.DispatchTask kind 4).
 */
public final class PriceInfo {
    public final Amount price;

    public PriceInfo(Amount price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "PriceInfo(price=" + price + ")";
    }
}
