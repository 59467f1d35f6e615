// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig, shrunk to
// l7.d_2; Firebase is not served by Maven Central). There is no Remote Config backend: the values a
// fetch would bring are given with setFetchedValues (by a test or the start command), and a() fetches
// and activates them.
package l7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    private final Map<String, String> active = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();

    /** The values the next fetch brings. */
    public synchronized void setFetchedValues(Map<String, String> values) {
        fetched.clear();
        fetched.putAll(values);
    }

    /** fetchAndActivate(): the fetched values become active; the task's result tells whether any changed. */
    public Task<Boolean> a() {
        boolean changed;
        synchronized (this) {
            changed = !active.equals(fetched);
            active.clear();
            active.putAll(fetched);
        }
        return Tasks.forResult(changed);
    }

    /** The active value of the key, or "" (Remote Config's default for a string). */
    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
