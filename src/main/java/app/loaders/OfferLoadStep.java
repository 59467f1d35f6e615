package app.loaders;

import app.dispatch4.StateHolder;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import orders.Offer;

/**
 * A step of an offer reload (app.dispatch4.AddressLoader passes kind 1): gets the offer found in
 * the holder and decides, against the time the reload was requested, whether it goes on.
 */
public final class OfferLoadStep implements Function<Object, SingleSource<Object>> {
    public final StateHolder holder;
    public final long requestedAt;
    public final int kind;

    public OfferLoadStep(StateHolder holder, long requestedAt, int kind) {
        this.holder = holder;
        this.requestedAt = requestedAt;
        this.kind = kind;
    }

    @Override
    public SingleSource<Object> apply(Object value) {
        switch (kind) {
            case 1: {
                Offer offer = (Offer) value;
                // An offer that had expired by the time the reload was asked for is not reloaded:
                // the chain fails instead of handing a stale offer on.
                if (offer.isExpiredAt(requestedAt)) {
                    return Single.error(new IllegalStateException(
                            "Offer " + offer.getOrderId() + " expired before " + requestedAt));
                }
                return Single.just(offer);
            }
            default:
                throw new IllegalStateException("OfferLoadStep kind " + kind + " is unknown");
        }
    }
}
