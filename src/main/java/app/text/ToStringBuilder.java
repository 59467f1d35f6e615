package app.text;

/**
 * The text a message is printed into (app.location.ImageReaderProxy's appenders write field names
 * straight to {@link #builder}).
 */
public final class ToStringBuilder {
    public final StringBuilder builder = new StringBuilder();

    public ToStringBuilder append(String text) {
        builder.append(text);
        return this;
    }

    public ToStringBuilder appendChar(char c) {
        builder.append(c);
        return this;
    }

    /** A value as it prints: null as "null", texts in single quotes, anything else by its toString. */
    public ToStringBuilder appendValue(Object value) {
        if (value instanceof CharSequence) {
            builder.append('\'').append((CharSequence) value).append('\'');
        } else {
            builder.append(value);
        }
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
