// Stand-in for AndroidX Fragment's menu provider of a FragmentManager (androidx.fragment.app, shrunk to B_2;
// an AAR not served here): a is the fragment manager it speaks for.
package androidx.fragment.app;

public final class B_2 {
    public final Host a;

    public B_2(Host manager) {
        this.a = manager;
    }

    /** The fragment manager, as far as its menu goes. */
    public interface Host {
        /** The menu is about to show: the fragments prepare their items (dispatchPrepareOptionsMenu). */
        void s();
    }
}
