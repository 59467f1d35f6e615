package callbacks;

import app.model.Location;

import java.util.AbstractList;
import java.util.ArrayList;

/** What the location provider tells the session: each fix, and changes of its route forks. */
public interface SessionCallbacks {
    void onLocationChanged(Location location);

    void onPreFilteredStateChanged(AbstractList forks, boolean filtered);

    void onMainForkChanged(AbstractList fork);

    void onForksChanged(ArrayList forks);
}
