/*
 * An RxJava Action that, for kind 2, logs the id up to which messages were acknowledged; any other
 * kind throws IllegalStateException when run.
 */
package acks;

import app.logging.Logger;

import io.reactivex.rxjava3.functions.Action;

/** Runs once messages are acknowledged; the kind picks what it records. */
public final class AckAction implements Action {
    public final Logger logger;
    public final long lastId;
    public final int kind;

    public AckAction(Logger logger, long lastId, int kind) {
        this.logger = logger;
        this.lastId = lastId;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The kind is only checked here, so an unsupported kind fails on the first run rather than
        // at construction.
        switch (kind) {
            case 2:
                logger.info("Messages up to id={} are acknowledged", lastId);
                return;
            default:
                throw new IllegalStateException("No acknowledgement of kind " + kind);
        }
    }
}
