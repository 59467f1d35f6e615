package registry;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** Keeps listeners in the order they were added; the same listener added twice is kept twice. */
public class ListenerRegistry {
    public final LinkedList<RegistryListener> listeners = new LinkedList<>();

    /** A copy of the listeners, safe to iterate while listeners are added or removed. */
    public List<RegistryListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }
}
