package app.chatcache;

import java.util.HashMap;

import relays.StateRelay;
import subjects.EventRelay;

/**
 * The drivers the map shows, cached by id, with the index's state (false at first, then what
 * TaskRunnable 24 sets) and the ids of drivers dropped from the cache (TaskRunnable 25, as
 * DispatchTask 1 does for the map cache).
 */
public final class DriverIndexImpl {
    public final StateRelay state = StateRelay.withDefault(Boolean.FALSE);
    public final Cache cache = new Cache();
    public final EventRelay removed = new EventRelay();

    /** The cached drivers by id. */
    public static final class Cache {
        public final HashMap byId = new HashMap();
    }
}
