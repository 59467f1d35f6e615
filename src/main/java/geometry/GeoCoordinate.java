/*
 * Holds a map coordinate in degrees with value equality, for use in sets and maps.
 */
package geometry;

/** A map coordinate in degrees. */
public final class GeoCoordinate {
    public final double latitude;
    public final double longitude;

    public GeoCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GeoCoordinate && ((GeoCoordinate) other).latitude == latitude && ((GeoCoordinate) other).longitude == longitude;
    }

    @Override
    public int hashCode() {
        // Mixes the two Double hashes with the multiplier 31, so swapping latitude and longitude
        // usually changes the hash.
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }
}
