package text;

/** Text checks. */
public final class Validation {
    private Validation() {
    }

    /** True for a text with at least one character that is not whitespace. */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
