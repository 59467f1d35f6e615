// Stand-in for RxJava's CompletableResumeNext (io.reactivex.rxjava3.internal.operators.completable,
// shrunk to Nf.f_2, whose fields the library keeps package-private): a Completable that continues with
// the Completable {@code c} gives for an error of {@code source}.
package Nf;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

public final class f_2 extends Completable {
    public final CompletableSource source;
    /** Maps the upstream's error to the Completable to continue with. */
    public final Function<? super Throwable, ? extends CompletableSource> c;

    public f_2(CompletableSource source, Function<? super Throwable, ? extends CompletableSource> errorMapper) {
        this.source = source;
        this.c = errorMapper;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.wrap(source).onErrorResumeNext(c).subscribe(observer);
    }
}
