package text;

/** Building and tidying the app's texts: log and error messages, typed queries. */
public final class Texts {

    private Texts() {
    }

    /** The texts joined in order. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The builder's text, then the number, then the end. */
    public static String append(StringBuilder builder, long value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** The text without surrounding blanks; null when nothing is left (or for null). */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }
}
