/*
 * Runs one action for each subscription and then signals completion or the action's error to the
 * observer. Disposal is checked before the action runs and again after it.
 */
package app.sources;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * A completable of one action. Kind 2: runs the action on subscription and completes (errors it
 * throws are signalled), as Completable.fromAction does.
 */
public final class RunnableSource extends Completable {
    public final Action action;
    public final int kind;

    public RunnableSource(Action action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // Any other kind throws here, inside subscribeActual, instead of reaching the observer
        // through onError.
        if (kind != 2) {
            throw new IllegalStateException("RunnableSource kind " + kind);
        }
        Disposable d = Disposable.empty();
        observer.onSubscribe(d);
        // An observer that disposed inside onSubscribe never has the action run.
        if (d.isDisposed()) {
            return;
        }
        try {
            action.run();
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            // After disposal the observer must get no signal, so the error goes to
            // RxJavaPlugins.onError instead.
            if (!d.isDisposed()) {
                observer.onError(error);
            } else {
                RxJavaPlugins.onError(error);
            }
            return;
        }
        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
