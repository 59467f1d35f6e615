// Stand-in for AndroidX Fragment's FragmentManager.LaunchedFragmentInfo (shrunk to G_2): which fragment
// (a, its who) started a request, and the request code (b).
package androidx.fragment.app;

public final class G_2 {
    public final String a;
    public final int b;

    public G_2(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
