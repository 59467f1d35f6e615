package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that holds at most maxSize entries: it keeps them in the order they were last used and
 * drops the least recently used one when a put goes past the limit.
 */
public final class ThrottleCache<K, V> extends LinkedHashMap<K, V> {
    public final int maxSize;

    public ThrottleCache(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
