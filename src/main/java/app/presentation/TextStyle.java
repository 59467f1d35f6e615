package app.presentation;

/**
 * How a text is toned: plain, as a warning or as an error.
 */
public enum TextStyle {
    NORMAL,
    WARNING,
    ERROR
}
