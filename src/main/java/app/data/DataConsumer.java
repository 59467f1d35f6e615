package app.data;

import orders.OrdersRepository;

/** Where the loaded data goes: the orders repository (app.factory.SwitchingProvider kinds 5 and 6). */
public final class DataConsumer {
    public final OrdersRepository orders;

    public DataConsumer(OrdersRepository orders) {
        this.orders = orders;
    }
}
