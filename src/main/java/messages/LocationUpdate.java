package messages;

import app.model.Location;

import protocol.Message;

/** A location fix of the driver, sent to the server. */
public final class LocationUpdate extends Message {
    public final Location location;

    public LocationUpdate(Location location) {
        this.location = location;
    }

    @Override
    public int getId() {
        return 300;
    }
}
