package app.account;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.Disposable;

/** An account operation of a screen, run when subscribed; start() runs it without an observer. */
public final class AccountTask extends Completable {
    public final CompletableSource source;

    public AccountTask(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }

    /** Runs the operation; dispose the result to cancel it. */
    public Disposable start() {
        return subscribe();
    }
}
