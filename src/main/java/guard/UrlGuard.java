package guard;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import counts.UrlCount;
import sets.UrlSets;

/**
 * Keeps the connection's urls in use at most capacity: it counts the active urls and picks the ones
 * to add, available urls first (in the sources' order), then standby ones. Callers lock on the guard.
 */
public final class UrlGuard {
    public final Object sets;
    public final Object logger;
    public final int capacity;

    public UrlGuard(UrlSets sets, Object logger, int capacity) {
        this.sets = sets;
        this.logger = logger;
        this.capacity = capacity;
    }

    public UrlCount currentCount() {
        UrlSets urlSets = (UrlSets) sets;
        synchronized (urlSets) {
            return new UrlCount(urlSets.active.size());
        }
    }

    /** Up to missing urls not yet active: from available, then from standby. */
    public List selectUrls(int missing, LinkedHashSet available, LinkedHashSet active) {
        ArrayList picked = new ArrayList<>();
        if (missing <= 0) {
            return picked;
        }
        for (Object url : available) {
            if (picked.size() >= missing) {
                return picked;
            }
            if (!active.contains(url)) {
                picked.add(url);
            }
        }
        UrlSets urlSets = (UrlSets) sets;
        ArrayList standby;
        synchronized (urlSets) {
            standby = new ArrayList<>(urlSets.standby);
        }
        for (Object url : standby) {
            if (picked.size() >= missing) {
                break;
            }
            if (!active.contains(url) && !picked.contains(url)) {
                picked.add(url);
            }
        }
        return picked;
    }
}
