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

    /**
     * Throws IllegalStateException unless the condition holds; the message is the template with
     * the argument put in for its %s.
     */
    public static void checkCondition(Object argument, String template, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(String.format(template, argument));
        }
    }
}
