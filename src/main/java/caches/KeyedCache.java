package caches;

import app.registry.RegistryEntry;
import app.state.StateSnapshot;

/**
 * Keyed entries whose watchers are told of each change (app.registry.Registry is the one
 * implementation): get reads an entry, put stores a new snapshot under a key, notifyChanged reports
 * an entry again after something inside it changed.
 */
public interface KeyedCache {
    /** The entry under key; the key must be present. */
    RegistryEntry get(Object key);

    void put(Object key, StateSnapshot value);

    /** Reports the entry under key again with its current snapshot; the key must be present. */
    void notifyChanged(Object key);
}
