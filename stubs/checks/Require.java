// Stand-in for Google Play services' Preconditions (common, not served by Maven Central): null checks.
package checks;

public final class Require {
    private Require() {
    }

    /** The value; NullPointerException when it is null. */
    public static <T> T requirePresent(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /** The value; NullPointerException with the message when it is null. */
    public static <T> T requirePresentWithMessage(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
