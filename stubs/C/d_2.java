// Stand-in for Guava's Preconditions as gRPC carries it (com.google.common.base, shrunk to C.d_2): Guava is
// not linked into this build.
package C;

public final class d_2 {
    private d_2() {
    }

    /** Throws IllegalArgumentException with {@code message} unless {@code expression} holds. */
    public static void M(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Throws IllegalStateException with {@code message} unless {@code expression} holds. */
    public static void T(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
