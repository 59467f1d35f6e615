// Stand-in for Google Play services' Preconditions.checkNotNull (common, not served by Maven Central).
package checks;

public final class Checks {
    private Checks() {
    }

    /** The value; NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
