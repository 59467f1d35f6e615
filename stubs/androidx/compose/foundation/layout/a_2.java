// Stand-in for Jetpack Compose's fillMaxWidth modifier (androidx.compose.foundation.layout, shrunk to a_2.a).
package androidx.compose.foundation.layout;

public final class a_2 {
    public static final Object FILL_MAX_WIDTH = "fillMaxWidth";

    private a_2() {
    }

    public static Object a() {
        return FILL_MAX_WIDTH;
    }
}
