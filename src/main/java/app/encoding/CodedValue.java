package app.encoding;

/**
 * A constant written on the wire as a fixed integer code instead of its name.
 */
public interface CodedValue {
    int code();
}
