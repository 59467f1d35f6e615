package sets;

import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * The backend urls the connection may use, split by use: available (offered by the sources, not in
 * use), active (in use), standby (released from use while still offered, to be picked again) and
 * retained (every url the sources offer now). Callers lock on the sets while reading or changing them.
 */
public final class UrlSets {
    public final LinkedHashSet available = new LinkedHashSet<>();
    public final LinkedHashSet active = new LinkedHashSet<>();
    public final LinkedHashSet standby = new LinkedHashSet<>();
    public final HashSet retained = new HashSet<>();

    /**
     * Takes the sources' current urls: those not active become available (in the given order), and
     * standby keeps only urls still offered.
     */
    public synchronized void replace(LinkedHashSet urls) {
        retained.clear();
        retained.addAll(urls);
        available.clear();
        for (Object url : urls) {
            if (!active.contains(url) && !standby.contains(url)) {
                available.add(url);
            }
        }
        standby.retainAll(retained);
    }

    /** Drops from active and standby the urls the sources no longer offer. */
    public synchronized void trim() {
        active.retainAll(retained);
        standby.retainAll(retained);
    }
}
