package services;

import android.content.Intent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Supplier;

import orders.Offer;

/**
 * A request about an offer, chosen by kind. 0: opens the pre-order offer's screen
 * (DriverPreorderOfferActivity) with the offered order's id.
 */
public final class OfferAction implements Supplier<Completable> {
    public static final String EXTRA_ORDER_ID = "order_id";

    public final JobService service;
    public final Offer offer;
    public final int kind;

    public OfferAction(JobService service, Offer offer, int kind) {
        this.service = service;
        this.offer = offer;
        this.kind = kind;
    }

    @Override
    public Completable get() {
        return Completable.fromAction(() -> {
            Intent intent = new Intent(service.context, com.lanviren.taxi.driver.view.DriverPreorderOfferActivity.class);
            Object id = offer.getOrderId();
            intent.putExtra(EXTRA_ORDER_ID, id != null ? String.valueOf(id) : null);
            service.start(intent);
        });
    }
}
