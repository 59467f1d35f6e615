package events;

/** The kind of a failed top-up the screen tells the driver about. */
public enum TopUpErrorKind {
    COMMON,
    INVALID_PHONE_NUMBER
}
