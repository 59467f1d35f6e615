package app.registry;

import app.state.StateSnapshot;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;

/**
 * Keyed entries, each holding the latest snapshot put under its key. Every change of an entry's
 * snapshot is reported to onChanged with the previous and the new snapshot; a null new snapshot
 * means the entry was removed. Entries keep the order in which their keys were first put.
 */
public abstract class Registry implements Iterable, caches.KeyedCache {
    public final LinkedHashMap entries;

    public Registry(int initialCapacity) {
        this.entries = new LinkedHashMap(initialCapacity);
    }

    /** Builds a new, empty entry for a key put for the first time. */
    public abstract RegistryEntry createEntry();

    public abstract void onChanged(RegistryEntry entry, StateSnapshot oldValue, StateSnapshot newValue);

    /** The entry under key; the key must be present. */
    public RegistryEntry get(Object key) {
        RegistryEntry entry = (RegistryEntry) entries.get(key);
        if (entry == null) {
            throw new NoSuchElementException("No entry for " + key);
        }
        return entry;
    }

    /** The entry under key, or null when there is none. */
    public RegistryEntry find(Object key) {
        return (RegistryEntry) entries.get(key);
    }

    /** The entry under key, created (without a snapshot) when there is none yet. */
    public RegistryEntry obtain(Object key) {
        RegistryEntry entry = (RegistryEntry) entries.get(key);
        if (entry == null) {
            entry = createEntry();
            entry.key = key;
            entries.put(key, entry);
        }
        return entry;
    }

    /**
     * Stores value as the snapshot under key and reports the change. A null value removes the
     * entry; removing an absent key changes nothing.
     */
    public void put(Object key, StateSnapshot value) {
        RegistryEntry entry;
        if (value == null) {
            entry = (RegistryEntry) entries.remove(key);
            if (entry == null) {
                return;
            }
        } else {
            entry = obtain(key);
        }
        StateSnapshot oldValue = entry.payload;
        entry.payload = value;
        onChanged(entry, oldValue, value);
    }

    /** Reports the entry under key again with its current snapshot; the key must be present. */
    public void notifyChanged(Object key) {
        RegistryEntry entry = get(key);
        onChanged(entry, entry.payload, entry.payload);
    }

    /** Reports every entry again with its current snapshot, in registry order. */
    public void refresh() {
        for (Object value : entries.values().toArray()) {
            RegistryEntry entry = (RegistryEntry) value;
            onChanged(entry, entry.payload, entry.payload);
        }
    }

    @Override
    public Iterator iterator() {
        return new RegistryIterator(entries.values().iterator());
    }
}
