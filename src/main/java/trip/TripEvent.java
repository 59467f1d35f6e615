package trip;

import model.Amount;

import orders.Order;

/**
 * Something that happened to the trip besides a status change: a linked order was added to it,
 * cancelled, or went away, or its passenger was charged.
 */
public final class TripEvent {
    public enum Type {
        LINKED_ORDER_ADDED,
        LINKED_ORDER_CANCELLED,
        LINKED_ORDER_DISPOSED,
        LINKED_CUSTOMER_CHARGED
    }

    public final Type type;
    public final Order order;
    public final Amount amount;

    public TripEvent(Type type, Order order, Amount amount) {
        this.type = type;
        this.order = order;
        this.amount = amount;
    }
}
