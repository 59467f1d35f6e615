package orders;

import model.Money;
import model.OrderDetails;
import protocol.OrderMessage;

/**
 * One order as a lookup by id gives it (driver.bubble.OrderIdMatcher): its id, the order's message
 * and the details known for it, null when none are.
 */
public final class OrderEntry {
    public final Money orderId;
    public final OrderMessage message;
    public final OrderDetails details;

    public OrderEntry(Money orderId, OrderMessage message, OrderDetails details) {
        this.orderId = orderId;
        this.message = message;
        this.details = details;
    }
}
