/*
 * Holds an immutable latitude and longitude pair with value equality, so points can act as keys in
 * maps and sets.
 */
package geo;

import java.util.Objects;

/** A point on the map: latitude and longitude in degrees. */
public final class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeoPoint)) {
            return false;
        }
        GeoPoint point = (GeoPoint) other;
        // Double.compare counts NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the boxed hashes Objects.hash uses.
        return Double.compare(this.latitude, point.latitude) == 0
                && Double.compare(this.longitude, point.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.latitude, this.longitude);
    }

    @Override
    public String toString() {
        return "GeoPoint(" + this.latitude + ", " + this.longitude + ")";
    }
}
