// Stand-in for AndroidX Fragment's FragmentManagerImpl (shrunk to K_2).
package androidx.fragment.app;

public final class K_2 extends J_2 {
}
