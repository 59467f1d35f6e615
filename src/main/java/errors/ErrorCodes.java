package errors;

/** Error codes carried by errors the app builds itself. */
public final class ErrorCodes {
    /** The code of an error that names no other. */
    public static final int DEFAULT_CODE = 0;

    private ErrorCodes() {
    }
}
