// Stand-in for Jetpack Compose's Arrangement.Top (androidx.compose.foundation.layout, shrunk to k0.a_2.a).
package k0;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }
}
