package result;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/** A task that failed: signals its error at once (Completable.error). Kind 1: a fixed error. */
public final class Failure extends Completable {
    public final Throwable error;
    public final int kind;

    public Failure(Throwable error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(Disposable.disposed());
        observer.onError(error);
    }
}
