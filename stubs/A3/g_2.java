// Stand-in for the Facebook SDK's ModelManager (com.facebook.appevents.ml, shrunk to A3.g_2): the on-device
// models by task. No model assets reach this build, so A3.c_2 kind 0 leaves it empty.
package A3;

import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    public static final Map<String, Object> a = new HashMap<>();

    private g_2() {
    }
}
