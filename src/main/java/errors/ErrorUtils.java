package errors;

import java.io.InterruptedIOException;
import java.util.concurrent.CancellationException;

/** Which errors of a background request are not worth a log line. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /**
     * An error is ignorable when the request was cancelled or interrupted (the screen went away), at
     * any depth of its causes.
     */
    public static boolean isIgnorable(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t instanceof CancellationException || t instanceof InterruptedException
                    || (t instanceof InterruptedIOException && !(t instanceof java.net.SocketTimeoutException))) {
                return true;
            }
        }
        return false;
    }
}
