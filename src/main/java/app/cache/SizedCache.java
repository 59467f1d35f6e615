package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/** A cache of at most maxSize entries; adding one more drops the least recently used. */
public final class SizedCache<K, V> extends LinkedHashMap<K, V> {
    public final int maxSize;

    public SizedCache(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
