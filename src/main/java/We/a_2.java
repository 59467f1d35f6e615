package We;

/** Comparison helpers (Kotlin's Intrinsics.areEqual, merged by R8). */
public final class a_2 {
    private a_2() {
    }

    /** Whether the boxed value is the number. */
    public static boolean i(Long value, long number) {
        return value != null && value == number;
    }
}
