package app.location;

import app.model.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Drops locations that are not newer than the last one let through (same or older timestamp), so
 * a fix delivered twice reaches the listeners once. last is the last location let through.
 */
public final class LocationDeduplicator {
    public final int mode;
    public Object last;

    public LocationDeduplicator(int mode) {
        this.mode = mode;
    }

    /** True when location is later than previous; any location is newer than none. */
    public boolean isNewer(Location location, Location previous) {
        if (location == null) {
            return false;
        }
        return previous == null || location.timestamp > previous.timestamp;
    }

    /** The locations of the list newer than the last one let through, in order; last follows them. */
    public ArrayList filter(List list) {
        ArrayList result = new ArrayList(list.size());
        for (Object item : list) {
            Location location = (Location) item;
            if (isNewer(location, (Location) last)) {
                last = location;
                result.add(location);
            }
        }
        return result;
    }
}
