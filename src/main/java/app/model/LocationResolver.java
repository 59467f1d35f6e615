package app.model;

import java.util.Objects;

/** An address resolved for a position: the name under which it is shown to the driver. */
public final class LocationResolver implements java.io.Serializable {
    public final String name;

    public LocationResolver(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LocationResolver && Objects.equals(this.name, ((LocationResolver) other).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.name);
    }

    @Override
    public String toString() {
        return "LocationResolver(" + this.name + ")";
    }
}
