package driver.bubble;

/**
 * Ends the text of a generated toString(): appends the last field's value and the closing text to
 * the builder and returns the whole text.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static String finish(StringBuilder builder, int lastValue, String closing) {
        builder.append(lastValue);
        builder.append(closing);
        return builder.toString();
    }
}
