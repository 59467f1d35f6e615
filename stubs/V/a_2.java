// Stand-in for Jetpack Compose's Alignment.Start (androidx.compose.ui, shrunk to V.a_2.a).
package V;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }
}
