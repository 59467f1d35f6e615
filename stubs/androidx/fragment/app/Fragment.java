// Stand-in for AndroidX Fragment's Fragment (androidx.fragment, an AAR from Google's repository): a part of
// a screen with its own view, known to its manager by the unique id "who".
package androidx.fragment.app;

import android.content.Intent;
import android.view.View;

public class Fragment {
    /** The unique id of this fragment instance (mWho). */
    public final String who = java.util.UUID.randomUUID().toString();
    /** The fragment's view, once made. */
    public View view;

    /** A result for a request this fragment started (onActivityResult); subclasses act on it. */
    public void R(int requestCode, int resultCode, Intent data) {
    }

    /** The fragment's view; throws when it has none yet (requireView). */
    public final View l0() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }
}
