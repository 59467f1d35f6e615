// Stand-in for Jetpack Compose's default column measure policy (shrunk to V.b_2.a: top arrangement, start
// alignment).
package V;

public final class b_2 {
    public static final d_2 a = new d_2();

    private b_2() {
    }
}
