package locations;

import geo.GeoPoint;
import geo.LocationProvider;
import tracking.LocationSource;

/** A fixed point on the map, served both as a LocationProvider and as a LocationSource. */
public final class LocationWrapper implements LocationProvider, LocationSource {
    public final GeoPoint point;

    public LocationWrapper(GeoPoint point) {
        this.point = point;
    }

    @Override
    public GeoPoint getPoint() {
        return point;
    }

    @Override
    public GeoPoint currentPoint() {
        return point;
    }
}
