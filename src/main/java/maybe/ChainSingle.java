package maybe;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromSingle;

/**
 * A single carried on as a maybe, chosen by kind. Kind 1: source's value or error passes on; the
 * maybe is never empty.
 */
public final class ChainSingle extends Maybe<Object> {
    public final SingleSource<?> source;
    public final int kind;

    public ChainSingle(SingleSource<?> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        switch (kind) {
            case 1:
                new MaybeFromSingle<Object>((SingleSource<Object>) source).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown maybe kind " + kind);
        }
    }
}
