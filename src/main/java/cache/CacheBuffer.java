package cache;

import java.util.LinkedHashMap;
import java.util.Map;

/** A keyed cache that keeps at most capacity entries, dropping the eldest first. */
public final class CacheBuffer<K, V> extends LinkedHashMap<K, V> {
    public final int capacity;

    public CacheBuffer(int capacity) {
        super(capacity, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > capacity;
    }
}
