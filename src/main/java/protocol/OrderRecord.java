package protocol;

import model.Money;

/** What the order cache (cache.OrderCache) keeps of one order: its id and the order's latest message. */
public final class OrderRecord {
    public final Money orderId;
    public final OrderMessage message;

    public OrderRecord(Money orderId, OrderMessage message) {
        this.orderId = orderId;
        this.message = message;
    }
}
