package stats;

import model.Money;

/** A moment of an order the driver's app marks for the server: which order, what happened, when (ms). */
public final class OrderMark {
    public final Money orderId;
    public final String type;
    public final Long time;

    public OrderMark(Money orderId, String type, Long time) {
        this.orderId = orderId;
        this.type = type;
        this.time = time;
    }
}
