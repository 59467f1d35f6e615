// Stand-in for a Facebook SDK app events feature manager (com.facebook.appevents, shrunk to C3.b_2): b tells
// whether it is on; a.b() sets it up. No app settings are fetched in this build, so its rules stay empty.
package C3;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public static final b_2 a = new b_2();
    public static boolean b;
    public static List<String> c = new ArrayList<>();

    private b_2() {
    }

    /** Sets the feature up from the app settings. */
    public synchronized void b() {
        c = new ArrayList<>();
    }
}
