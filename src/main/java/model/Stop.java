package model;

import app.model.Location;

/** A stop of a trip: where it is and its address. */
public final class Stop {
    public final Location location;
    public final String address;

    public Stop(Location location, String address) {
        this.location = location;
        this.address = address;
    }
}
