// Stand-in for AndroidX Fragment's FragmentManager (shrunk to J_2): c its fragments, C the requests its
// fragments started that wait for a result, oldest first (mLaunchedFragments).
package androidx.fragment.app;

import java.util.ArrayDeque;

public abstract class J_2 {
    public final FragmentStore c = new FragmentStore();
    public final ArrayDeque<G_2> C = new ArrayDeque<>();
}
