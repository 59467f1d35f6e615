// Stand-in for the Facebook SDK's BlocklistEventsManager (com.facebook.appevents.integrity, shrunk to y3.f_2):
// event names never sent; b tells whether it is on. No app settings are fetched in this build, so loading
// leaves the list empty.
package y3;

import java.util.HashSet;
import java.util.Set;

public final class f_2 {
    public static final f_2 a = new f_2();
    public static boolean b;
    public static Set<String> c = new HashSet<>();

    private f_2() {
    }

    /** Loads the blocklist from the app settings. */
    public synchronized void a() {
        c = new HashSet<>();
    }
}
