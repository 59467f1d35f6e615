/*
 * Wraps one mutable HashMap that callers read and change in place.
 */
package app.chatcache;

import java.util.HashMap;

public final class ChatIndex {
    public final HashMap entries = new HashMap();
}
