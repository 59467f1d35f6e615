package app.memory;

import app.cache.ThrottleCache;

/** An in-memory cache of at most maxSize entries; the least recently used goes first. */
public final class BoundedCache {
    public final ThrottleCache map;

    public BoundedCache(int maxSize) {
        this.map = new ThrottleCache(maxSize);
    }
}
