package screens;

import core.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen listing orders (app.screen.factory.ListScreenSupplier kind 2), opened left to right; it
 * keeps its own copy of the orders it was opened with.
 */
public final class OrderListScreen extends screen.Screen {
    public final List orders;

    public OrderListScreen(AppContext appContext, List orders) {
        super(appContext);
        this.orders = orders != null ? new ArrayList(orders) : new ArrayList();
    }
}
