package completionops;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.internal.operators.completable.CompletableMergeArray;

/**
 * One completion made of several, chosen by kind. Kind 1: all sources are subscribed at once; it
 * completes when every source has, and fails with the first error, disposing the others.
 */
public final class MergedCompletion extends Completable {
    public final CompletableSource[] sources;
    public final int kind;

    public MergedCompletion(CompletableSource[] sources, int kind) {
        this.sources = sources;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        switch (kind) {
            case 1:
                new CompletableMergeArray(sources).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown completion kind " + kind);
        }
    }
}
