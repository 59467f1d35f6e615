/*
 * Wraps one mutable HashMap that callers read and change in place.
 */
package app.chatcache;

import java.util.HashMap;

public final class LookupIndex {
    public final HashMap entries = new HashMap();
}
