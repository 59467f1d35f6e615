package app.wiring;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Consumer;

/** Hands a result to the observer: kind 1 the value as its success, kind 0 the error. */
public final class ResultHandler implements Consumer<Object> {
    public final SingleObserver observer;
    public final int kind;

    public ResultHandler(SingleObserver observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                observer.onSuccess(value);
                return;
            default:
                observer.onError((Throwable) value);
                return;
        }
    }
}
