package app.rx.single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

/**
 * A single derived from source by function, chosen by kind. Kind 0: the success value is handed to
 * function and the single it returns gives the result. Kind 1: the success value is replaced by
 * function's result for it. An error of source ends it as it is.
 */
public final class MappedSingle extends Single<Object> {
    public final SingleSource<?> source;
    public final Object function;
    public final int kind;

    public MappedSingle(SingleSource<?> source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        switch (kind) {
            case 0:
                new SingleFlatMap<Object, Object>((SingleSource<Object>) source, (Function<? super Object, ? extends SingleSource<? extends Object>>) function).subscribe(observer);
                return;
            case 1:
                new SingleMap<Object, Object>((SingleSource<Object>) source, (Function<? super Object, ? extends Object>) function).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown single kind " + kind);
        }
    }
}
