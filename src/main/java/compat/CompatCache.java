package compat;

import android.util.LruCache;

/**
 * The cache used below API 28: it keeps at most the given number of entries and drops the least
 * recently used one to make room.
 */
public final class CompatCache extends LruCache<Object, Object> {
    public CompatCache(int maxSize) {
        super(maxSize);
    }
}
