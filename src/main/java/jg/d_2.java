package jg;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The observer of a Maybe that switches to another Maybe when the first completes empty (RxJava's
 * MaybeSwitchIfEmpty observer). b is the downstream; the other source is observed through an
 * app.orders2.CallbackAdapter of kind 1, which takes this observer's place for the disposable and
 * passes the other source's signals on to b.
 */
public final class d_2 extends AtomicReference<Disposable> implements MaybeObserver<Object>, Disposable {
    public final MaybeObserver<Object> b;
    public final MaybeSource<Object> other;
    /**
     * Observes the other source on this observer's behalf (a CallbackAdapter(this, 1)); when none is
     * set, an observer doing the same is made.
     */
    public MaybeObserver<Object> otherObserver;

    public d_2(MaybeObserver<Object> downstream, MaybeSource<Object> other) {
        this.b = downstream;
        this.other = other;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.setOnce(this, d)) {
            b.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(Object value) {
        b.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        b.onError(e);
    }

    /** Empty: the other source takes over, unless this observer was disposed meanwhile. */
    @Override
    public void onComplete() {
        Disposable d = get();
        if (d != DisposableHelper.DISPOSED && compareAndSet(d, null)) {
            other.subscribe(otherObserver != null ? otherObserver : new Other());
        }
    }

    /** Passes the other source's signals on to b, holding its disposable in this observer. */
    private final class Other implements MaybeObserver<Object> {
        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(d_2.this, d);
        }

        @Override
        public void onSuccess(Object value) {
            b.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            b.onError(e);
        }

        @Override
        public void onComplete() {
            b.onComplete();
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
