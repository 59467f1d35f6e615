package app.cache;

import java.util.HashMap;

/** Cached values by key, with an index of the keys by owner; kind tells which cache it is. */
public final class CacheStore {
    public final int kind;
    public final HashMap index = new HashMap<>();
    public final HashMap entries = new HashMap<>();

    public CacheStore(int kind) {
        this.kind = kind;
    }
}
