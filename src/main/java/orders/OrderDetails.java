package orders;

import domain.OrderStatus;

/** The changing part of an order's payload: its current status (moved on by ride updates). */
public final class OrderDetails {
    public OrderStatus status;

    public OrderDetails(OrderStatus status) {
        this.status = status;
    }
}
