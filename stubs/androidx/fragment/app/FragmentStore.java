// Stand-in for AndroidX Fragment's FragmentStore: the fragments of a manager by who.
package androidx.fragment.app;

import java.util.HashMap;
import java.util.Map;

public final class FragmentStore {
    private final Map<String, Fragment> active = new HashMap<>();

    public synchronized void add(Fragment fragment) {
        active.put(fragment.who, fragment);
    }

    /** The fragment with this who, or null (findFragmentByWho). */
    public synchronized Fragment r(String who) {
        return active.get(who);
    }
}
