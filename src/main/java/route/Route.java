package route;

import app.model.Location;

import domain.OrderStatus;

import java.util.List;

/** A route drawn on the trip's map: the line's points, for the order status it was planned in. */
public final class Route {
    public final String key;
    public final OrderStatus status;
    public final List<Location> points;

    public Route(String key, OrderStatus status, List<Location> points) {
        this.key = key;
        this.status = status;
        this.points = points;
    }
}
