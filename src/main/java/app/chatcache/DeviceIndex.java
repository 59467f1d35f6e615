/*
 * Wraps one mutable HashMap exposed directly for callers to change.
 */
package app.chatcache;

import java.util.HashMap;

public final class DeviceIndex {
    public final HashMap entries = new HashMap();
}
