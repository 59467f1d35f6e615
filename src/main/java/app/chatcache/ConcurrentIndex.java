/*
 * Wraps one ConcurrentHashMap, exposed directly for callers to update.
 */
package app.chatcache;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentIndex {
    public final ConcurrentHashMap map = new ConcurrentHashMap();
}
