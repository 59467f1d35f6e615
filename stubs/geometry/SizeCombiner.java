// Stand-in for Jetpack Compose's IntSize packing (androidx.compose.ui.unit, renamed geometry.SizeCombiner): a
// width and a height in one long. Compose is not linked into this build.
package geometry;

public final class SizeCombiner {
    private SizeCombiner() {
    }

    /** The width in the high 32 bits, the height in the low 32 bits. */
    public static long combine(int width, int height) {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}
