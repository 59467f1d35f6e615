// Stand-in for Firebase In-App Messaging's session of triggered events (served only from Google's
// Maven repository): the event names triggered on each host during the session, and the payload of a
// host's events (a copy of its names, in order).
package session;

import androidx.fragment.app.E_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class AppSession {
    private final Map<Object, List<String>> entries = new IdentityHashMap<>();
    private final Object noHost = new Object();

    /** The event names triggered on the host (null: no host in front), to add to. */
    public synchronized Collection<String> entriesFor(E_2 host) {
        return entries.computeIfAbsent(host != null ? host : noHost, k -> new ArrayList<>());
    }

    /** What the host's events are handed on as: the names triggered on it so far, in order. */
    public synchronized Object build(E_2 host) {
        List<String> names = entries.get(host != null ? host : noHost);
        return names == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(names));
    }
}
