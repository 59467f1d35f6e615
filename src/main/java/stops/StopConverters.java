package stops;

import model.Stop;

import route.RoutePoint;

/** Turns the route's points into stops. */
public final class StopConverters {

    private StopConverters() {
    }

    /**
     * The stop at the point; name, when given, replaces the point's address. A null point gives
     * null.
     */
    public static Stop fromAddress(RoutePoint point, String name) {
        if (point == null) {
            return null;
        }
        return new Stop(point.coordinates, name != null ? name : point.address);
    }
}
