// Stand-in for Jetpack Compose's Constraints getters (androidx.compose.ui.unit, renamed unit.SizeBits): reads
// the four bounds back from constraints packed as app.util.AppUtils.packConstraints packs them. The low 2
// bits pick how many bits the width fields take (13, 15, 16 or 18; the height fields take the rest of 31);
// min width starts at bit 2, min height after it, max width at bit 33 and max height after it. A max field
// holds max + 1, 0 meaning unbounded (Int.MAX_VALUE). Compose is not linked into this build.
package unit;

public final class SizeBits {
    private static final int[] WIDTH_BITS = {13, 15, 16, 18};
    private static final int[] HEIGHT_OFFSET = {15, 17, 18, 20};

    private SizeBits() {
    }

    private static int focus(long packed) {
        return (int) (packed & 3L);
    }

    private static int widthMask(long packed) {
        return (1 << WIDTH_BITS[focus(packed)]) - 1;
    }

    private static int heightMask(long packed) {
        return (1 << (31 - WIDTH_BITS[focus(packed)])) - 1;
    }

    public static int minWidth(long packed) {
        return (int) (packed >>> 2) & widthMask(packed);
    }

    public static int maxWidth(long packed) {
        int width = (int) (packed >>> 33) & widthMask(packed);
        return width == 0 ? Integer.MAX_VALUE : width - 1;
    }

    public static int minHeight(long packed) {
        return (int) (packed >>> HEIGHT_OFFSET[focus(packed)]) & heightMask(packed);
    }

    public static int maxHeight(long packed) {
        int height = (int) (packed >>> (HEIGHT_OFFSET[focus(packed)] + 31)) & heightMask(packed);
        return height == 0 ? Integer.MAX_VALUE : height - 1;
    }
}
