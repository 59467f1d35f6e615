package util;

/** Builds a text of two parts with a separator between them, as a string template does. */
public final class TextJoiner {
    private TextJoiner() {
    }

    /** first, separator and second written one after the other; a null part is written "null". */
    public static String join(Object first, String separator, Object second) {
        return String.valueOf(first) + separator + second;
    }

    public static String concat(Object first, String separator, Object second) {
        return join(first, separator, second);
    }
}
