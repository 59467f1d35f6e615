package geo;

/** A point on the map with the address line shown for it (null when there is none). */
public final class AddressPoint {
    public GeoPoint point;
    public String title;
}
