package filterops;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilterSingle;

/**
 * A value kept or dropped by predicate, chosen by kind. Kind 2: source is a single; its value
 * passes when predicate (a Predicate) accepts it, otherwise the maybe ends empty. Errors pass on.
 */
public final class FilterOperator extends Maybe<Object> {
    public final int kind;
    public final Object source;
    public final Object predicate;

    public FilterOperator(int kind, Object source, Object predicate) {
        this.kind = kind;
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        switch (kind) {
            case 2:
                new MaybeFilterSingle<Object>((SingleSource<Object>) source, (Predicate<? super Object>) predicate).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown filter kind " + kind);
        }
    }
}
