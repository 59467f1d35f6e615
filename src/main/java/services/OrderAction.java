package services;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Supplier;

import orders.Order;

/**
 * A request about an order, chosen by kind. 0: opens the assigned pre-order's page
 * (DriverAssignedPreorderActivity) with the order's screen.
 */
public final class OrderAction implements Supplier<Completable> {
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
        // The order's screen (ScreenSupplier 5, as the recent order page's) on the assigned pre-order's activity
        // (NavigateToActivityConsumer 22); the request ends when the driver is back from it.
        app.screen.factory.ScreenContext screens = com.lanviren.taxi.driver.DriverApp.getInstance().component.getScreenContext();
        return screens.create(null, new app.screen.factory.ScreenSupplier(screens, order, 5),
                new app.dispatch5.NavigateToActivityConsumer(screens, 22)).opening.ignoreElement();
    }
}
