package presenter;

import errors.ErrorCodes;

/** Tells which session errors are expected and not worth logging. */
public final class ErrorFilter {

    private ErrorFilter() {
    }

    /**
     * True for errors that come from the connection going away: the network failed or the work
     * was cancelled when the session closed (ErrorCodes NETWORK or CANCELLED).
     */
    public static boolean isIgnored(Throwable error) {
        int code = ErrorCodes.classify(error);
        return code == ErrorCodes.NETWORK || code == ErrorCodes.CANCELLED;
    }
}
