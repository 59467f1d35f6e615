package base;

import app.logging.Logger;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Logs the errors of a stream that ends on them. Kind 9: a failed request of the trip page (the
 * auto-complete of a point), logged as an error.
 */
public final class LoggingConsumer implements Consumer<Throwable> {
    public final Logger logger;
    public final int kind;

    public LoggingConsumer(Logger logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        if (kind == 9) {
            logger.error(error);
        } else {
            logger.warn(error);
        }
    }
}
