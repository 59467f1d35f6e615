package strings;

/** Checks and clean-ups of texts typed by the user or sent by the server. */
public final class StringChecks {

    private StringChecks() {
    }

    /** True when the text has a character other than whitespace. */
    public static boolean isNotBlank(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The text without leading and trailing whitespace, or null when nothing is left. */
    public static String normalize(String text) {
        return isNotBlank(text) ? text.trim() : null;
    }
}
