// Stand-in for Play Core's AppUpdateListenerRegistry (com.google.android.play:app-update, an AAR on
// Google's Maven repository only): keeps the listeners for install state updates and tells them each.
package updates;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public final class InstallListenerRegistry {
    private final Set<Consumer<Object>> listeners = new HashSet<>();

    public synchronized void registerListener(Consumer<Object> listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(Consumer<Object> listener) {
        listeners.remove(listener);
    }

    /** Tells every listener of the install state. */
    public void notifyListeners(Object state) {
        Set<Consumer<Object>> copy;
        synchronized (this) {
            copy = new HashSet<>(listeners);
        }
        for (Consumer<Object> listener : copy) {
            listener.accept(state);
        }
    }
}
