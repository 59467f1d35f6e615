package map;

import app.model.Location;

/** An event for the offer's map: its name (e.g. "CURRENT_DROPOFF_LOCATION") and its location (may be null). */
public final class MapEvent {
    public final String name;
    public final Location location;

    public MapEvent(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    @Override
    public String toString() {
        return "MapEvent(" + name + ", " + location + ")";
    }
}
