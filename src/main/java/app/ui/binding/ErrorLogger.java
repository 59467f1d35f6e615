/*
 * Logs a Throwable at a level picked by kind, and implements the RxJava Consumer so it can serve
 * as an error handler. Kinds 2, 4, 6 and 11 log a warning. Kind 8 logs at DEBUG and kind 16 at
 * INFO. Every other kind, including the default branch, logs an error.
 */
package app.ui.binding;

import io.reactivex.rxjava3.functions.Consumer;
import app.logging.Logger;
import logging.LogLevel;

public final class ErrorLogger implements Consumer {
    public final int kind;
    public final Logger logger;

    /**
     * kind is not checked, so any value outside 0 to 20 falls to the default branch and logs an
     * error.
     */
    public ErrorLogger(Logger logger2, int i) {
        this.kind = i;
        this.logger = logger2;
    }

    @Override
    public final void accept(Object obj) {
        // The input must be a Throwable. Any other object fails with ClassCastException before
        // anything is logged.
        switch (this.kind) {
            case 0:
                this.logger.error((Throwable) obj);
                return;
            case 1:
                this.logger.error((Throwable) obj);
                return;
            case 2:
                this.logger.warn((Throwable) obj);
                return;
            case 3:
                this.logger.error((Throwable) obj);
                return;
            case 4:
                this.logger.warn((Throwable) obj);
                return;
            case 5:
                this.logger.error((Throwable) obj);
                return;
            case 6:
                this.logger.warn((Throwable) obj);
                return;
            case 7:
                this.logger.error((Throwable) obj);
                return;
            case 8:
                // Only the DEBUG and INFO kinds go through the generic log call, and both pass
                // null as its third argument.
                this.logger.log(LogLevel.DEBUG, (Throwable) obj, null);
                return;
            case 9:
                this.logger.error((Throwable) obj);
                return;
            case 10:
                this.logger.error((Throwable) obj);
                return;
            case 11:
                this.logger.warn((Throwable) obj);
                return;
            case 12:
                this.logger.error((Throwable) obj);
                return;
            case 13:
                this.logger.error((Throwable) obj);
                return;
            case 14:
                this.logger.error((Throwable) obj);
                return;
            case 15:
                this.logger.error((Throwable) obj);
                return;
            case 16:
                this.logger.log(LogLevel.INFO, (Throwable) obj, null);
                return;
            case 17:
                this.logger.error((Throwable) obj);
                return;
            case 18:
                this.logger.error((Throwable) obj);
                return;
            case 19:
                this.logger.error((Throwable) obj);
                return;
            case 20:
                this.logger.error((Throwable) obj);
                return;
            default:
                this.logger.error((Throwable) obj);
                return;
        }
    }
}
