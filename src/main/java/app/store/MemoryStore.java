package app.store;

import java.util.HashMap;

/** Values kept in memory only, sized for the number of values it is made for. */
public final class MemoryStore {
    public final HashMap<Object, Object> values;

    public MemoryStore(int expectedSize) {
        this.values = new HashMap<>(expectedSize);
    }
}
