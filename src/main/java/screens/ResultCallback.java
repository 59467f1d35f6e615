package screens;

import core.AppContext;

import orders.Order;

/**
 * The screen showing the result of an order (app.screen.factory.ScreenSupplier kind 6), opened
 * from the bottom; it keeps the order.
 */
public final class ResultCallback extends screen.Screen {
    public final Order order;

    public ResultCallback(AppContext appContext, Order order) {
        super(appContext);
        this.order = order;
    }
}
