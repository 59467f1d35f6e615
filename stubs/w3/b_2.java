// Stand-in for a Facebook SDK app events feature manager (com.facebook.appevents, shrunk to w3.b_2): b tells
// whether it is on; a.a() loads its rules. No app settings are fetched in this build, so the rules stay
// empty.
package w3;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public static final b_2 a = new b_2();
    public static boolean b;
    public static List<String> c = new ArrayList<>();

    private b_2() {
    }

    /** Loads the rules from the app settings. */
    public synchronized void a() {
        c = new ArrayList<>();
    }
}
