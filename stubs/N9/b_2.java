// Stand-in for Glide's ArrayPool (shrunk to N9.b_2): lends arrays (d) and takes them back for reuse (h).
package N9;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Deque;

public final class b_2 {
    private final Deque<Object> pooled = new ArrayDeque<>();

    /** An array of type {@code arrayClass} with at least {@code size} elements. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T d(Class<T> arrayClass, int size) {
        for (Object array : pooled) {
            if (arrayClass.isInstance(array) && Array.getLength(array) >= size) {
                pooled.remove(array);
                return (T) array;
            }
        }
        return (T) Array.newInstance(arrayClass.getComponentType(), size);
    }

    /** Takes an array back for later loans. */
    public synchronized <T> void h(T array) {
        pooled.push(array);
    }
}
