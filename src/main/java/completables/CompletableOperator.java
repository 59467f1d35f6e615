package completables;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;

/**
 * A completion derived from source and callback, chosen by kind. Kind 0: callback (an Action) runs
 * once after source completes, fails or is disposed; the observer gets source's outcome first.
 */
public final class CompletableOperator extends Completable {
    public final CompletableSource source;
    public final Object callback;
    public final int kind;

    public CompletableOperator(CompletableSource source, Object callback, int kind) {
        this.source = source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        switch (kind) {
            case 0:
                new CompletableDoFinally(source, (Action) callback).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown completable kind " + kind);
        }
    }
}
