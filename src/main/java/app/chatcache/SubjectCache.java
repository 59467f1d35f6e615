/*
 * Pairs a mutable HashMap with an EventRelay for change events.
 */
package app.chatcache;

import subjects.EventRelay;

import java.util.HashMap;

public final class SubjectCache {
    public final HashMap map = new HashMap();
    public final EventRelay changes = new EventRelay();
}
