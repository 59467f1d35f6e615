// Stand-in for Kotlin's Int.coerceIn as Jetpack Compose's Constraints.constrain inlines it (renamed
// math.SizeMath). Compose is not linked into this build.
package math;

public final class SizeMath {
    private SizeMath() {
    }

    /** The value brought into [min, max]. */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return Math.min(value, max);
    }
}
