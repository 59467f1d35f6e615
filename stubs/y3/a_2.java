// Stand-in for the Facebook SDK's ProtectedModeManager (com.facebook.appevents.integrity, shrunk to y3.a_2):
// c holds the standard parameters protected mode keeps; b tells whether it is on.
package y3;

import java.util.Set;

public final class a_2 {
    public static final a_2 a = new a_2();
    public static boolean b;
    public static Set<String> c;

    private a_2() {
    }
}
