package orderstatus;

import orders.Order;

/** Keeps the order whose status the driver moves. */
public interface OrderManager {
    Order getOrder();

    /** Loads the order again from the server. */
    void refresh();
}
