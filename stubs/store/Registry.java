// Stand-in for the in-app messaging library's registry of processed events (Firebase In-App
// Messaging, served only from Google's Maven repository): the last value registered under each key.
package store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    private Registry() {
    }

    public static void register(String key, String value) {
        VALUES.put(key, value);
    }

    /** The value last registered under the key, or null. */
    public static String get(String key) {
        return VALUES.get(key);
    }
}
