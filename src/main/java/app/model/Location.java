package app.model;

import java.util.Objects;

/**
 * A position fix: latitude and longitude in degrees, the time it was taken (ms), its accuracy
 * radius in meters (negative when the source gave none), the provider that produced it and whether
 * a mock location provider gave it.
 */
public final class Location implements Payload, java.io.Serializable {
    public final double latitude;
    public final double longitude;
    public final long timestamp;
    public float accuracy;
    public String provider;
    public boolean mocked;
    /** The fix's point on the map. */
    public final geo.GeoPoint point;

    public Location(double latitude, double longitude, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
        this.point = new geo.GeoPoint(latitude, longitude);
    }

    /** A new Location with the same values, which can be changed without touching this one. */
    public final Location copy() {
        Location copy = new Location(this.latitude, this.longitude, this.timestamp);
        copy.accuracy = this.accuracy;
        copy.provider = this.provider;
        copy.mocked = this.mocked;
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Location)) {
            return false;
        }
        Location location = (Location) other;
        return Double.compare(this.latitude, location.latitude) == 0
                && Double.compare(this.longitude, location.longitude) == 0
                && this.timestamp == location.timestamp
                && Float.compare(this.accuracy, location.accuracy) == 0
                && Objects.equals(this.provider, location.provider);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.latitude, this.longitude, this.timestamp, this.accuracy, this.provider);
    }

    @Override
    public String toString() {
        return "Location(" + this.latitude + ", " + this.longitude + ", time=" + this.timestamp
                + ", accuracy=" + this.accuracy + ", provider=" + this.provider + ")";
    }
}
