package mapping;

import app.logging.Logger;

/**
 * Maps what the server sends about an order (its stops, the balance entries it leaves) to the app's
 * models. Entries that do not fit what the mapping expects are reported through errors and still
 * mapped (app.numberformat.CaseMapper kind 10).
 */
public final class LocationMapper {
    /** Where mapping problems are reported. */
    public final Logger errors;

    public LocationMapper(Logger errors) {
        this.errors = errors;
    }

    public LocationMapper() {
        this(Logger.forClass(LocationMapper.class));
    }

    /** Where a stop of the route stands; a stop without a position (or none) is reported and gives null. */
    public app.model.Location toLocation(model.Stop stop) {
        if (stop == null || stop.location == null) {
            errors.error(new IllegalArgumentException("A stop without a position: " + stop));
            return null;
        }
        return stop.location;
    }

    /** The app's position for a fix (null for none): its coordinates, time and accuracy. */
    public static app.model.Location toPosition(location.LocationPoint point) {
        if (point == null) {
            return null;
        }
        app.model.Location position = new app.model.Location(point.latitude, point.longitude, point.time);
        position.accuracy = point.accuracy;
        return position;
    }
}
