package order;

import app.orders.model.OrderKey;

import core.AppContext;

import screen.ArgumentScreen;

/** Shows one order, found by its key. */
public class OrderScreen extends ArgumentScreen {
    public final OrderKey orderKey;

    public OrderScreen(AppContext appContext, OrderKey orderKey) {
        super(appContext);
        this.orderKey = orderKey;
    }
}
