package text;

/** Joins texts in order. */
public final class Strings {

    private Strings() {
    }

    /** The three texts joined in order. */
    public static String concat(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
