package cache;

import java.util.HashMap;

/** The values kept per backend pointer (server.Pointer); RoutedConsumer kinds 20 and 21 update it. */
public class PointerCache {
    public final HashMap<Object, Object> pointerMap = new HashMap<>();

    /** The entry that puts value back under a pointer of this cache. */
    public PointerEntry entry(Object value) {
        return new PointerEntry(this, value);
    }
}
