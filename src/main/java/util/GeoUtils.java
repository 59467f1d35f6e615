package util;

import app.logging.Logger;
import app.model.Location;

/** Distances between position fixes. */
public final class GeoUtils {
    public static final Logger logger = Logger.forClass(GeoUtils.class);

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
}
