package route;

import app.model.Location;

import java.util.Map;

/** One point of a trip (the pickup, a stop or the destination): where it is and its address. */
public final class RoutePoint {
    public final Location coordinates;
    public final String address;

    public RoutePoint(Location coordinates, String address) {
        this.coordinates = coordinates;
        this.address = address;
    }

    /** The same as coordinates. */
    public Location getLocation() {
        return coordinates;
    }

    /**
     * The point of one entry of an order's stop list: a point, a bare location, or a map with
     * "lat"/"lon" (or "latitude"/"longitude") and "address"; null for anything else.
     */
    public static RoutePoint of(Object stop) {
        if (stop instanceof RoutePoint) {
            return (RoutePoint) stop;
        }
        if (stop instanceof Location) {
            return new RoutePoint((Location) stop, null);
        }
        if (stop instanceof Map) {
            Map<?, ?> values = (Map<?, ?>) stop;
            Object lat = values.containsKey("lat") ? values.get("lat") : values.get("latitude");
            Object lon = values.containsKey("lon") ? values.get("lon") : values.get("longitude");
            Object address = values.get("address");
            Location location = lat instanceof Number && lon instanceof Number
                    ? new Location(((Number) lat).doubleValue(), ((Number) lon).doubleValue(), 0L)
                    : null;
            return new RoutePoint(location, address != null ? address.toString() : null);
        }
        return null;
    }

    @Override
    public String toString() {
        return "RoutePoint(" + coordinates + ", " + address + ")";
    }
}
