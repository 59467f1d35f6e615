// Stand-in for the Facebook SDK's Utility (com.facebook.internal, shrunk to E3.z_2).
package E3;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

public final class z_2 {
    private z_2() {
    }

    /** Runs task on the SDK's background executor (runOnNonUiThread). */
    public static void R(Runnable task) {
        q3.j.c().execute(task);
    }

    /** The strings of array as a set (convertJSONArrayToHashSet); null for a null or empty array. */
    public static Set<String> j(JSONArray array) {
        if (array == null || array.length() == 0) {
            return null;
        }
        Set<String> values = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            values.add(array.optString(i));
        }
        return values;
    }
}
