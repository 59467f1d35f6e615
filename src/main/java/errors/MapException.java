package errors;

import app.logging.Logger;

/**
 * A failure with a numeric code: 7 for a remote call that failed, {@link #code} for one described
 * by a message pattern whose "{}" placeholders take the arguments in order.
 */
public final class MapException extends RuntimeException {
    /** The code of the failures built from a message pattern. */
    public static final int code = 0;

    public final int errorCode;

    public MapException(int errorCode, Throwable cause) {
        super("Failure with code " + errorCode, cause);
        this.errorCode = errorCode;
    }

    public MapException(String pattern, Object[] args) {
        super(Logger.format(pattern, args));
        this.errorCode = code;
    }

    public MapException(Throwable cause, String pattern, Object... args) {
        super(Logger.format(pattern, args), cause);
        this.errorCode = code;
    }
}
