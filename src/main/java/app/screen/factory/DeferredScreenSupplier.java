/*
 * Builds a new CompactOfferPresenter for the stored offer each time get is called, without opening
 * it; kind 0 passes true as the third argument and every other kind passes false.
 */
package app.screen.factory;

import driver.offer.CompactOfferPresenter;

import orders.Offer;

import java.util.function.Supplier;

public final class DeferredScreenSupplier implements Supplier {
    public final int kind;
    public final ScreenContext owner;
    public final Offer state;

    public DeferredScreenSupplier(ScreenContext ctx, Offer offer, int k) {
        kind = k; owner = ctx; state = offer;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                return new CompactOfferPresenter(owner.appContext, state, true);
            }
            default: {
                return new CompactOfferPresenter(owner.appContext, state, false);
            }
        }
    }
}
