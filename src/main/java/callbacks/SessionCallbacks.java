package callbacks;

import app.model.Location;
import app.tracking.LocationObserver;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * What the location provider tells the session: each fix, and changes of its route forks. The same
 * listener as LocationObserver under the session's names, so the location filter can feed the session.
 */
public interface SessionCallbacks extends LocationObserver {
    void onLocationChanged(Location location);

    void onPreFilteredStateChanged(AbstractList forks, boolean filtered);

    void onMainForkChanged(AbstractList fork);

    void onForksChanged(ArrayList forks);

    default void onLocationsAvailable(AbstractList locations, boolean available) {
        onPreFilteredStateChanged(locations, available);
    }

    default void onLocationsReceived(AbstractList locations) {
        onMainForkChanged(locations);
    }

    default void onBatchReceived(ArrayList locations) {
        onForksChanged(locations);
    }
}
