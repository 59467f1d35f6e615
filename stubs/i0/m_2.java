// Stand-in for a library's process-wide observer registry (shrunk to i0.m_2): g the registered observers,
// replaced as a whole (never edited in place) under the lock b, so readers can iterate a snapshot.
package i0;

import java.util.ArrayList;
import java.util.List;

public final class m_2 {
    public static final Object b = new Object();
    public static volatile List<Object> g = new ArrayList<>();

    private m_2() {
    }

    /** Registers an observer; the list is copied, so earlier snapshots stay as they were. */
    public static void add(Object observer) {
        synchronized (b) {
            List<Object> next = new ArrayList<>(g);
            next.add(observer);
            g = next;
        }
    }
}
