package app.orders2;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

import orders.Order;

/**
 * Maps a loaded value for a screen, by kind. Kind 3 (the order screen's load): the order becomes
 * its trip's points, pickup first (route.RoutePoint), for the route the screen shows.
 */
public final class ErrorMapper implements Function<Object, Object> {
    public final int kind;

    public ErrorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 3: {
                Order order = (Order) value;
                ArrayList<route.RoutePoint> points = new ArrayList<>();
                for (int i = 0; i < order.pointCount(); i++) {
                    route.RoutePoint point = order.point(i);
                    if (point != null) {
                        points.add(point);
                    }
                }
                return points;
            }
            default:
                throw new IllegalStateException("No mapper of kind " + kind);
        }
    }
}
