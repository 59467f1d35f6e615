// Stand-in for Jetpack Compose's Composer.Companion (androidx.compose.runtime, shrunk to Z.k): a is the
// Empty marker of a slot that holds nothing yet.
package Z;

public final class k {
    public static final Object a = new Object();

    private k() {
    }
}
