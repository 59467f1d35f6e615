package app.streams.operators;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally;

/**
 * Passes source through unchanged and calls callback at a point chosen by kind. Kind 1: callback
 * (an Action) runs once after source succeeded, completed empty or failed, or the observer
 * disposed.
 */
public final class StreamPeek extends Maybe<Object> {
    public final MaybeSource<?> source;
    public final Object callback;
    public final int kind;

    public StreamPeek(MaybeSource<?> source, Object callback, int kind) {
        this.source = source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        switch (kind) {
            case 1:
                new MaybeDoFinally<Object>((MaybeSource<Object>) source, (Action) callback).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown maybe kind " + kind);
        }
    }
}
