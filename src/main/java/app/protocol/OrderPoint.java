package app.protocol;

import app.model.Location;
import orders.OrderInfo;

/** The order a payload is about and its known location (null when none was sent). */
public final class OrderPoint {
    public final OrderInfo order;
    public final Location location;

    public OrderPoint(OrderInfo order, Location location) {
        this.order = order;
        this.location = location;
    }
}
