package hg;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;

/**
 * A Completable operator with an action; kind 1 runs the action once the source ends, however it ends
 * or is disposed (RxJava's doFinally).
 */
public final class i_2 extends Completable {
    public final CompletableSource source;
    public final Action action;
    public final int kind;

    public i_2(CompletableSource source, Action action, int kind) {
        this.source = source;
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        switch (kind) {
            case 1:
                new CompletableDoFinally(source, action).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("No operator of kind " + kind);
        }
    }
}
