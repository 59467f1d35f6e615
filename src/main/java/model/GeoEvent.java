package model;

import app.model.Location;

import protocol.Message;

/** Message 1140: a place the server points the driver to. */
public final class GeoEvent extends Message {
    public Location location;
    public String title;

    @Override
    public int getId() {
        return 1140;
    }
}
