package app.screen;

import io.reactivex.rxjava3.functions.Consumer;

/** Hands a stream's error to a screen's error handler, by kind: 13 the profile load's error. */
public final class ErrorForwarder implements Consumer<Throwable> {
    public final Consumer<Throwable> handler;
    public final int kind;

    public ErrorForwarder(Consumer<Throwable> handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) throws Throwable {
        if (kind != 13) {
            throw new IllegalStateException("No error forwarder of kind " + kind);
        }
        handler.accept(error);
    }
}
