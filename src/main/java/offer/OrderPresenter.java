package offer;

import core.AppContext;

import orders.Order;

/**
 * The screen of one order as an offer the driver can look at (app.screen.factory.ScreenSupplier
 * kind 0): it keeps the order it shows.
 */
public final class OrderPresenter extends screen.Screen {
    public final Order order;

    public OrderPresenter(AppContext appContext, Order order) {
        super(appContext);
        this.order = order;
    }
}
