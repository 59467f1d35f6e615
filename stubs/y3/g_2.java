// Stand-in for the Facebook SDK's SensitiveParamsManager (com.facebook.appevents.integrity, shrunk to y3.g_2):
// parameters to strip from app events, c for every event and d by event name; b tells whether it is on.
// No app settings are fetched in this build, so loading leaves both empty.
package y3;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class g_2 {
    public static final g_2 a = new g_2();
    public static boolean b;
    public static Set<String> c = new HashSet<>();
    public static Map<String, Set<String>> d = new HashMap<>();

    private g_2() {
    }

    /** Loads the sensitive parameters from the app settings. */
    public synchronized void a() {
        c = new HashSet<>();
        d = new HashMap<>();
    }
}
