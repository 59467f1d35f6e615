package app.orders2;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import orders.Order;

import route.RoutePoint;

/**
 * The trip page controller's functions; kind 1: the points the map shows for an order, from the
 * point the trip heads to next on (the linked order's from its first).
 */
public final class ControllerFunction implements Function<Object, Object> {
    public final DriverOnTheWayController controller;
    public final int kind;

    public ControllerFunction(DriverOnTheWayController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 1) {
            throw new IllegalStateException("ControllerFunction kind " + kind);
        }
        Order order = (Order) value;
        int from = order == controller.order ? Math.max(0, order.getNextPointIndex()) : 0;
        List<RoutePoint> points = new ArrayList<>();
        for (int index = from; index < order.pointCount(); index++) {
            RoutePoint point = order.point(index);
            if (point != null) {
                points.add(point);
            }
        }
        return points;
    }
}
