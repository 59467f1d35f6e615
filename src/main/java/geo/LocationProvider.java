package geo;

/** Hands out a point on the map (app.orders2.MultiFunction 27 reads a LocationWrapper as one). */
public interface LocationProvider {
    /** The name of the fused provider that a synthesized fix (app.model.Location.provider) is stamped with. */
    String FUSED = "fused";

    GeoPoint getPoint();
}
