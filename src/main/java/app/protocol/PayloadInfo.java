package app.protocol;

import app.state.StateSnapshot;
import orders.OrderDetails;

/** One order's snapshot as the order registry keeps it: where it is and what state it is in. */
public final class PayloadInfo implements StateSnapshot {
    public final OrderPoint point;
    public final OrderDetails state;

    public PayloadInfo(OrderPoint point, OrderDetails state) {
        this.point = point;
        this.state = state;
    }
}
