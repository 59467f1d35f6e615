package order;

import app.model.Location;

import orders.Order;

import route.RoutePoint;

/**
 * The passenger of an order as the trip page shows it: the pickup (the trip's first point), their
 * info (where they wait, and the profile whose route key is the order's id) and their phone.
 */
public final class Passenger {
    public final Order order;
    public final RoutePoint pickup;
    public final Object info;

    public Passenger(Order order) {
        this.order = order;
        this.pickup = order.point(0);
        Location location = pickup != null ? pickup.coordinates : null;
        orders.OrderInfo orderInfo = order.getInfo();
        PassengerInfo.Profile profile = orderInfo != null && orderInfo.id != null
                ? new PassengerInfo.Profile(orderInfo.id.toString()) : null;
        this.info = new PassengerInfo(location, profile);
    }

    public String phone() {
        return order.phone();
    }
}
