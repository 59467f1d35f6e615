package orders;

import domain.OrderStatus;

/** One entry of an order's status history: the status the order moved to and when (server ms). */
public final class StatusChange {
    public final OrderStatus status;
    public final long time;

    public StatusChange(OrderStatus status, long time) {
        this.status = status;
        this.time = time;
    }

    /** Why the order was cancelled, when this change is a cancellation that came with a reason; null otherwise. */
    public model.CancelReason reason;
}
