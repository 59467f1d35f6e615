package app.connection;

import model.RouteSpec;

/** Estimates when a route is driven, at an average speed. */
public final class RouteCalculator {
    /** The average speed, in metres per second. */
    public final double averageSpeed;

    public RouteCalculator(double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    /** The time (ms) the route's end is reached when it is driven from its start at the average speed. */
    public long estimate(RouteSpec route) {
        return route.startTime + Math.round(route.distanceMeters / averageSpeed * 1000.0);
    }
}
