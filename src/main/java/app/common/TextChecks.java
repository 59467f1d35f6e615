package app.common;

/**
 * Checks on texts that come from the server or the user.
 */
public final class TextChecks {

    private TextChecks() {
    }

    /** True when the text holds at least one character that is not white space. */
    public static boolean isValid(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** True when the text holds at least one character. */
    public static boolean notEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
