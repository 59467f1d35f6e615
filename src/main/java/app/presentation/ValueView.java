package app.presentation;

/**
 * A view a presenter fills with one value.
 */
public interface ValueView {
    void setValue(Object value);
}
