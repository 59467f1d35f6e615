package app.async.action;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;

/**
 * An action that follows a value, chosen by kind. Kind 5: the value of source (a single or a maybe)
 * is handed to function and the action it returns is run; an error of source ends the action with
 * it, and an empty maybe completes it.
 */
public final class ValueToAction extends Completable {
    public final int kind;
    public final Object source;
    public final Object function;

    public ValueToAction(int kind, Object source, Object function) {
        this.kind = kind;
        this.source = source;
        this.function = function;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(CompletableObserver observer) {
        switch (kind) {
            case 5:
                Function<? super Object, ? extends CompletableSource> mapper = (Function<? super Object, ? extends CompletableSource>) function;
                if (source instanceof MaybeSource) {
                    new MaybeFlatMapCompletable<Object>((MaybeSource<Object>) source, mapper).subscribe(observer);
                } else {
                    new SingleFlatMapCompletable<Object>((SingleSource<Object>) source, mapper).subscribe(observer);
                }
                return;
            default:
                throw new IllegalStateException("Unknown action kind " + kind);
        }
    }
}
