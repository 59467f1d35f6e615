package locations;

import addresses.AddressFormatter;

import route.RoutePoint;

import util.Location;

/** The places the orders list names: a trip's point as its row shows it, by the app's address formatter. */
public final class LocationLookup {

    private final AddressFormatter formatter;

    public LocationLookup(AddressFormatter formatter) {
        this.formatter = formatter;
    }

    /** The point's place, named by its address (or its coordinates); null for no point. */
    public Location find(RoutePoint point) {
        return point == null ? null : new Location(formatter.format(point).text());
    }
}
