package connection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import gating.Gate;
import util.ClockSource;

/**
 * The backend urls the connection tracks, in the order they were added. lastUpdate is when the pool
 * last changed without being persisted since (0: nothing to persist); scheduled tells that a persist
 * is pending, through the gate. Callers lock on the pool's ConnectionState.
 */
public final class UrlPool {
    public final LinkedHashMap trackedUrls = new LinkedHashMap<>();
    public final List orderedUrls = new ArrayList<>();
    public final ClockSource clock;
    public final Gate gate = new Gate();
    public long lastUpdate;
    public boolean scheduled;

    public UrlPool(ClockSource clock) {
        this.clock = clock;
    }

    /** Brings orderedUrls in line with the tracked urls and marks the pool changed now. */
    public void update() {
        orderedUrls.retainAll(trackedUrls.keySet());
        for (Object url : trackedUrls.keySet()) {
            if (!orderedUrls.contains(url)) {
                orderedUrls.add(url);
            }
        }
        lastUpdate = clock.now();
    }
}
