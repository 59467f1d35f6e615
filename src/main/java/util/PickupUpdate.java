package util;

import app.model.Location;

/** The pickup shown on the offer's map: its location and its address point (or null). */
public final class PickupUpdate {
    public final Location location;
    public final Object address;

    public PickupUpdate(Location location, Object address) {
        this.location = location;
        this.address = address;
    }
}
