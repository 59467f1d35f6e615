package errors;

/** Error codes carried by errors the app builds itself. */
public final class ErrorCodes {
    /** The code of an error that names no other. */
    public static final int DEFAULT_CODE = 0;
    /** The network failed: no route, refused, reset or timed out (an IOException in the chain). */
    public static final int NETWORK = 3;
    /** The work was cancelled or interrupted, e.g. because the session or connection closed. */
    public static final int CANCELLED = 4;

    private ErrorCodes() {
    }

    /**
     * The code of an error: the first cause (the error itself first) that is a cancellation or an
     * interruption gives CANCELLED, else the first that is an IOException gives NETWORK; any other
     * error gives DEFAULT_CODE. An interrupted I/O counts as cancelled.
     */
    public static int classify(Throwable error) {
        int code = DEFAULT_CODE;
        for (Throwable cause = error; cause != null; cause = cause.getCause() == cause ? null : cause.getCause()) {
            if (cause instanceof java.util.concurrent.CancellationException
                    || cause instanceof InterruptedException
                    || cause instanceof java.io.InterruptedIOException && !(cause instanceof java.net.SocketTimeoutException)) {
                return CANCELLED;
            }
            if (code == DEFAULT_CODE && cause instanceof java.io.IOException) {
                code = NETWORK;
            }
        }
        return code;
    }
}
