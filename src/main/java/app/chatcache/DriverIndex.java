/*
 * Wraps one HashMap that DispatchTask fills by card group id.
 */
package app.chatcache;

import java.util.HashMap;

public final class DriverIndex {
    public final HashMap map = new HashMap();
}
