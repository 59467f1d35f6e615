package entities;

/**
 * A box on the map between two latitudes and two longitudes (degrees), as the map is fit to it
 * (app.map.overlay.MapFragmentBase.newBoundsUpdate). The corners may be given in any order.
 */
public final class GeoRange {
    public final double minLatitude;
    public final double minLongitude;
    public final double maxLatitude;
    public final double maxLongitude;

    public GeoRange(double latitude1, double longitude1, double latitude2, double longitude2) {
        this.minLatitude = Math.min(latitude1, latitude2);
        this.maxLatitude = Math.max(latitude1, latitude2);
        this.minLongitude = Math.min(longitude1, longitude2);
        this.maxLongitude = Math.max(longitude1, longitude2);
    }
}
