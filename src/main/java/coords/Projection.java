package coords;

import app.model.Location;
import geo.GeoPoint;

/** Turns app locations into map points (plain latitude/longitude, WGS 84). */
public final class Projection {
    public GeoPoint toPoint(Location location) {
        return location == null ? null : new GeoPoint(location.latitude, location.longitude);
    }
}
