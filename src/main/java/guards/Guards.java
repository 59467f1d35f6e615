/*
 * Rejects null arguments and returns the value unchanged, so the check can wrap an assignment
 * inline.
 */
package guards;

/** Null checks for arguments. */
public final class Guards {
    private Guards() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
