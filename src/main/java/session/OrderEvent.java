package session;

import domain.OrderStatus;

import model.CancelReason;

/** A status change the trip page asks for: the status the order moves to and, for a cancellation, its reason. */
public final class OrderEvent {
    public final OrderStatus status;
    public final CancelReason reason;

    public OrderEvent(OrderStatus status, CancelReason reason) {
        this.status = status;
        this.reason = reason;
    }
}
