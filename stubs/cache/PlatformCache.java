// Stand-in for a library's cache on API 28 and above (the AndroidX copy of LruCache; AAR only): keeps at
// most the given number of entries and drops the least recently used one to make room.
package cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlatformCache extends LinkedHashMap<Object, Object> {
    public final int maxSize;

    public PlatformCache(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
