package app.util;

/** Text helpers of the document screens. */
public final class TextUtils {

    private TextUtils() {
    }

    /** The text trimmed, or null when null or blank (same as Utils.normalize). */
    public static String normalize(String text) {
        return Utils.normalize(text);
    }
}
