package presenters;

import errors.ErrorReporter;

import java.util.function.Consumer;

/**
 * Cancels an order: failures go to errorReporter, and the commands for the order screen (the
 * cancellation-error notice among them) go to eventSink.
 */
public final class CancellationPresenter {
    public final ErrorReporter errorReporter;
    public final Consumer<Object> eventSink;

    public CancellationPresenter(ErrorReporter errorReporter, Consumer<Object> eventSink) {
        this.errorReporter = errorReporter;
        this.eventSink = eventSink;
    }
}
