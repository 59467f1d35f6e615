package presenter;

import java.util.LinkedHashSet;
import listeners.EventCallback;
import subjects.EventRelay;

/**
 * A list's presenter: the callbacks waiting for its value, the last value it had (null before the
 * first), and the actions its view reports.
 */
public class RecyclerPresenter {
    public final LinkedHashSet<EventCallback> pendingCallbacks = new LinkedHashSet<>();
    public Object lastValue;
    public final EventRelay<Object> actions = new EventRelay<>();

    /** Keeps the value and hands it to the waiting callbacks, which are then done. */
    public void setValue(Object value) {
        lastValue = value;
        for (EventCallback callback : new java.util.ArrayList<>(pendingCallbacks)) {
            pendingCallbacks.remove(callback);
            callback.deliver(value);
        }
    }
}
