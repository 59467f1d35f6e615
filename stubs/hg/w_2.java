// Stand-in for RxJava 3's CompletableToSingle (io.reactivex.rxjava3.internal.operators.completable, shrunk
// to hg.w_2), whose fields RxJava keeps package-private: when the Completable completes, the Single gives
// c's value if c is set, else d.
package hg;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;

public final class w_2 {
    public final CompletableSource source;
    /** Supplies the value on completion; null to use d. */
    public final Supplier<?> c;
    public final Object d;

    public w_2(CompletableSource source, Supplier<?> c, Object d) {
        this.source = source;
        this.c = c;
        this.d = d;
    }
}
