package app.events;

/** A server event about an order: the order and the code of the reason (ActionConsumer kinds 14 to 17). */
public final class PointerEvent {
    public final Object order;
    public final int reasonCode;

    public PointerEvent(Object order, int reasonCode) {
        this.order = order;
        this.reasonCode = reasonCode;
    }
}
