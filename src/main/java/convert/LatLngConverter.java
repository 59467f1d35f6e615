package convert;

import com.google.android.gms.maps.model.LatLng;

import geo.GeoPoint;

/** Turns the app's map points into the map SDK's positions. */
public final class LatLngConverter {
    private LatLngConverter() {
    }

    /** The position of the point; null gives null. */
    public static LatLng toLatLng(GeoPoint point) {
        return point == null ? null : new LatLng(point.latitude, point.longitude);
    }
}
