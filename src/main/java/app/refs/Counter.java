package app.refs;

import java.util.HashMap;
import java.util.Map;

/**
 * One user's hold on a shared entry of its owner: when the last hold is let go (TaskRunnable 6 counts
 * down the entry's count), the entry leaves the owner's map.
 */
public final class Counter {
    public final Owner owner;
    public final Object key;

    public Counter(Owner owner, Object key) {
        this.owner = owner;
        this.key = key;
    }

    /** The shared entries, by key. */
    public static final class Owner {
        public final Map entries = new HashMap();
    }
}
