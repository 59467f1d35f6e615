package util;

import app.logging.Logger;
import app.model.Location;

import geo.GeoPoint;

/** Distances between position fixes, and their points on the map. */
public final class GeoUtils {
    public static final Logger logger = Logger.forClass(GeoUtils.class);
    /** How locations become map points. */
    public static final coords.Projection PROJECTION = new coords.Projection();

    private GeoUtils() {
    }

    /** Distance in meters along the WGS84 ellipsoid between the two fixes. */
    public static float distance(Location from, Location to) {
        float[] results = new float[1];
        android.location.Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }

    public static float distanceMeters(Location from, Location to) {
        return distance(from, to);
    }

    /** The map point of the fix; null gives null. */
    public static GeoPoint toGeoPoint(Location location) {
        return location == null ? null : new GeoPoint(location.latitude, location.longitude);
    }

    public static GeoPoint toPoint(Location location) {
        return toGeoPoint(location);
    }

    /** The map points of a route's fixes, in order (null fixes are skipped). */
    public static java.util.ArrayList<GeoPoint> convert(java.util.List<Location> points) {
        java.util.ArrayList<GeoPoint> result = new java.util.ArrayList<>(points.size());
        for (Location point : points) {
            if (point != null) {
                result.add(toGeoPoint(point));
            }
        }
        return result;
    }

    /** The south-west corner of the box (its least latitude and longitude). */
    public static GeoPoint southwestOf(entities.GeoRange box) {
        return new GeoPoint(box.minLatitude, box.minLongitude);
    }

    /** The north-east corner of the box (its greatest latitude and longitude). */
    public static GeoPoint northeastOf(entities.GeoRange box) {
        return new GeoPoint(box.maxLatitude, box.maxLongitude);
    }
}
