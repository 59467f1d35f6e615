package tracking;

import geo.GeoPoint;

/** Where a tracked point comes from (app.orders2.MultiFunction 26 reads a LocationWrapper as one). */
public interface LocationSource {
    GeoPoint currentPoint();
}
