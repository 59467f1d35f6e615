/*
 * Groups two mutable maps with an EventRelay for update events.
 */
package app.chatcache;

import subjects.EventRelay;

import java.util.HashMap;

public final class ChatRegistry {
    public final HashMap pending = new HashMap();
    public final HashMap active = new HashMap();
    public final EventRelay updates = new EventRelay();
}
