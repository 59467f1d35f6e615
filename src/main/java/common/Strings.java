package common;

/** Checks of typed text. */
public final class Strings {
    private Strings() {
    }

    /** null for null, empty or whitespace-only text; otherwise the text unchanged. */
    public static String nullIfBlank(String text) {
        return text == null || text.trim().isEmpty() ? null : text;
    }

    /** True when the text is a whole number that fits an int (an optional minus, then digits). */
    public static boolean isNumber(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
