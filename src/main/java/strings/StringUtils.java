package strings;

/** Text helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text cut to at most max characters; null stays null. */
    public static String limit(int max, String text) {
        if (text == null || text.length() <= max) {
            return text;
        }
        return text.substring(0, max);
    }
}
