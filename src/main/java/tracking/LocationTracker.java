package tracking;

import app.model.Location;

import java.util.ArrayList;
import java.util.List;

/** The fixes recorded along the active order's route. */
public final class LocationTracker {
    public final List<Location> track = new ArrayList<>();
    /** Set when tracking is stopped; no fixes are taken then. */
    public volatile boolean stopped;

    /** Starts over: when {@code clearTrack}, the recorded fixes are dropped too. */
    public void reset(boolean clearTrack) {
        if (clearTrack) {
            synchronized (track) {
                track.clear();
            }
        }
    }
}
