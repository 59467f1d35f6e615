// Stand-in for the Facebook SDK's RedactedEventsManager (com.facebook.appevents.integrity, shrunk to y3.e_2):
// event names to replace, by replacement; b tells whether it is on. No app settings are fetched in this
// build, so loading leaves the map empty.
package y3;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class e_2 {
    public static final e_2 a = new e_2();
    public static boolean b;
    public static Map<String, Set<String>> c = new HashMap<>();

    private e_2() {
    }

    /** Loads the redacted events from the app settings. */
    public synchronized void a() {
        c = new HashMap<>();
    }
}
