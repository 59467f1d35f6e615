// Stand-in for the Facebook SDK's MACARuleMatchingManager (com.facebook.appevents.integrity, shrunk to
// y3.c_2): c is the rule matching setting of the app settings; b tells whether it is on.
package y3;

import org.json.JSONArray;

public final class c_2 {
    public static final c_2 a = new c_2();
    public static boolean b;
    public static JSONArray c;

    private c_2() {
    }
}
