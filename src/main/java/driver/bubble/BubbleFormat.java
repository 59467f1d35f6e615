package driver.bubble;

/**
 * Ends a text begun in a StringBuilder.
 */
public final class BubbleFormat {

    private BubbleFormat() {
    }

    /** Appends the two last parts and returns the whole text. */
    public static String finish(StringBuilder builder, String part, String end) {
        builder.append(part);
        builder.append(end);
        return builder.toString();
    }
}
