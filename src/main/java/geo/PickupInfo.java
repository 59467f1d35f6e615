package geo;

import app.model.Location;

/** Where an offer's client is picked up: the place and its address (null when unknown). */
public final class PickupInfo {
    public final Location location;
    public final Address address;

    public PickupInfo(Location location, Address address) {
        this.location = location;
        this.address = address;
    }
}
