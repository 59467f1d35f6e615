// Stand-in for Glide's ModelCache (shrunk to V2.n_2): a least-recently-used cache of at most size
// entries.
package V2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class n_2<A, B> {
    private final Map<A, B> cache;

    public n_2(long size) {
        this.cache = new LinkedHashMap<A, B>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<A, B> eldest) {
                return size() > size;
            }
        };
    }

    public synchronized B get(A key) {
        return cache.get(key);
    }

    public synchronized void put(A key, B value) {
        cache.put(key, value);
    }
}
