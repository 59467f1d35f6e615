package checks;

/** Argument and state checks. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Throws IllegalStateException with the message when the state does not hold. */
    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
