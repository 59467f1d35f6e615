package asyncmap;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

/**
 * A value derived from source by function, chosen by kind. Kind 0: source's value is replaced by
 * function's result for it (function is a Function); an error passes on.
 */
public final class MappedValue extends Single<Object> {
    public final int kind;
    public final SingleSource<?> source;
    public final Object function;

    public MappedValue(int kind, SingleSource<?> source, Object function) {
        this.kind = kind;
        this.source = source;
        this.function = function;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        switch (kind) {
            case 0:
                new SingleMap<Object, Object>((SingleSource<Object>) source, (Function<? super Object, ? extends Object>) function).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown single kind " + kind);
        }
    }
}
