package errors;

import app.logging.Logger;

/** Reports a failure the user is not shown: it is logged as an error with its stack. */
public final class ErrorReporter {
    private final Logger logger;

    public ErrorReporter(Logger logger) {
        this.logger = logger;
    }

    public void report(Throwable error) {
        logger.error(error);
    }
}
