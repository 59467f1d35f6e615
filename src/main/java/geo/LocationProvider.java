package geo;

/** Hands out a point on the map (app.orders2.MultiFunction 27 reads a LocationWrapper as one). */
public interface LocationProvider {
    GeoPoint getPoint();
}
