package u9;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;

import java.util.function.Supplier;

/**
 * The app's startup steps (DispatchingSupplier 10): the startup tasks (i) run one after another, the
 * state changes (h) each as it comes, and the config load (e.b), whose failure is logged and let pass
 * (i_2 0); then the follow-up step (a), when its condition holds.
 */
public final class p_2 {
    public final Observable<CompletableSource> i;
    public final Observable<CompletableSource> h;
    public final Config e;

    public p_2(Observable<CompletableSource> i, Observable<CompletableSource> h, Config e) {
        this.i = i;
        this.h = h;
        this.e = e;
    }

    /** The step the supplier gives, run when the condition holds at subscription; else nothing. */
    public Completable a(j condition, Supplier<? extends CompletableSource> step) {
        return Completable.defer(() -> condition.test(this) ? step.get() : Completable.complete());
    }

    /** The app's config: its load (b) and whether the state changes were all applied. */
    public static final class Config {
        public final Completable b;
        public volatile boolean statesApplied;

        public Config(Completable b) {
            this.b = b;
        }
    }
}
