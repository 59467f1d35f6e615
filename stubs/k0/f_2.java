// Stand-in for Jetpack Compose's ColumnScopeInstance (androidx.compose.foundation.layout, shrunk to k0.f_2).
package k0;

public final class f_2 {
    public static final f_2 a = new f_2();

    private f_2() {
    }
}
