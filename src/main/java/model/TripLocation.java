package model;

import app.model.Location;
import app.model.LocationResolver;

/** One point of a trip (an offer's dropoff): where it is and, when known, what resolved its address. */
public final class TripLocation {
    public final Location location;
    public final LocationResolver resolver;

    public TripLocation(Location location, LocationResolver resolver) {
        this.location = location;
        this.resolver = resolver;
    }
}
