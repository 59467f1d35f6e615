package storage;

import model.Money;

/** The orders kept on the device, by order id. */
public interface OrderRepository {
    /** The order with this id, or null. */
    Object find(Money orderId);
}
