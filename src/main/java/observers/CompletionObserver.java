/*
 * Runs one callback when a completable ends and doubles as the subscription's disposable, keeping
 * the upstream disposable in the AtomicReference it extends. Either terminal signal runs its
 * callback and then stores the disposed marker, so isDisposed turns true.
 */
package observers;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observes a completable for its callbacks, chosen by kind, and is the disposable of that
 * subscription. Kind 0: onComplete (an Action) runs at completion and onError (a Consumer of the
 * error) on an error; a callback that throws hands its error to RxJavaPlugins.onError.
 */
public final class CompletionObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
    public final int kind;
    public final Object onError;
    public final Object onComplete;

    public CompletionObserver(int kind, Object onError, Object onComplete) {
        this.kind = kind;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Keeps only the first disposable; a repeated onSubscribe disposes the newcomer and
        // reports the protocol violation to RxJavaPlugins.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete() {
        try {
            switch (kind) {
                case 0:
                    ((Action) onComplete).run();
                    break;
                default:
                    throw new IllegalStateException("Unknown observer kind " + kind);
            }
        } catch (Throwable e) {
            // Fatal errors are rethrown; the rest, including the unknown-kind exception, cannot go
            // downstream after termination, so the global handler gets them.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
        // A plain marker write: the upstream has already terminated, so it needs no disposing.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onError(Throwable t) {
        try {
            switch (kind) {
                case 0:
                    ((Consumer<Throwable>) onError).accept(t);
                    break;
                default:
                    throw new IllegalStateException("Unknown observer kind " + kind);
            }
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void dispose() {
        // Disposes the stored upstream and leaves the marker, so a later onSubscribe disposes its
        // disposable at once.
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
