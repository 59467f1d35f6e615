package tracking;

import app.model.Location;

import java.util.ArrayList;
import java.util.List;

/** The fixes recorded along the active order's route. */
public final class LocationTracker {
    public final List<Location> track = new ArrayList<>();
}
