package text;

/** Small text checks. */
public final class TextHelper {
    private TextHelper() {
    }

    /** null for null or "", otherwise the text unchanged (blank text is kept). */
    public static String nullIfEmpty(String text) {
        return text == null || text.isEmpty() ? null : text;
    }
}
