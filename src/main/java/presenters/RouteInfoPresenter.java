package presenters;

import app.connection.RouteCalculator;
import app.model.Location;

import java.util.List;

import location.LocationProvider;

import map.MapController;

import model.RouteSpec;

/**
 * The route's summary on the trip page: the length of the route the map drew and when its end is
 * reached at the average speed (kind 1: from the driver's latest fix on).
 */
public final class RouteInfoPresenter {
    public final Object controller;
    public final LocationProvider locationProvider;
    public final RouteCalculator routeCalculator;
    public final int kind;
    /** The latest route's length (m) and estimated arrival (ms), 0 before the first route. */
    public double distanceMeters;
    public long arrivalTime;

    public RouteInfoPresenter(Object controller, LocationProvider locationProvider, RouteCalculator routeCalculator, int kind) {
        this.controller = controller;
        this.locationProvider = locationProvider;
        this.routeCalculator = routeCalculator;
        this.kind = kind;
    }

    /** Takes the route line the map drew. */
    public void show(List<Location> points) {
        double distance = 0.0;
        Location previous = null;
        for (Location point : points) {
            if (previous != null) {
                distance += MapController.distanceMeters(previous, point);
            }
            previous = point;
        }
        Location driver = locationProvider.getLastLocation();
        long start = driver != null && driver.timestamp > 0L ? driver.timestamp : System.currentTimeMillis();
        distanceMeters = distance;
        arrivalTime = routeCalculator.estimate(new RouteSpec(null, null, start, 0L, distance));
    }
}
