package text;

/** Joins texts in order. */
public final class Strings {

    private Strings() {
    }

    /** A builder that starts with the text, for callers that append the rest. */
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /** The three texts joined in order. */
    public static String concat(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
