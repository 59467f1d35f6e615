package services;

import android.content.Intent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Supplier;

import orders.Order;

/**
 * A request about an order, chosen by kind. 0: opens the assigned pre-order's screen
 * (DriverAssignedPreorderActivity) with the order's id.
 */
public final class OrderAction implements Supplier<Completable> {
    public static final String EXTRA_ORDER_ID = "order_id";

    public final JobService service;
    public final Order order;
    public final int kind;

    public OrderAction(JobService service, Order order, int kind) {
        this.service = service;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public Completable get() {
        return Completable.fromAction(() -> {
            Intent intent = new Intent(service.context, com.lanviren.taxi.driver.view.DriverAssignedPreorderActivity.class);
            Object id = order.getKey() != null ? order.getKey().id : null;
            intent.putExtra(EXTRA_ORDER_ID, id != null ? String.valueOf(id) : null);
            service.start(intent);
        });
    }
}
