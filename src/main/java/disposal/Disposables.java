package disposal;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

/** Ties subscriptions to the emitters they feed. */
public final class Disposables {
    private Disposables() {
    }

    /**
     * Makes subscription part of emitter: disposing the emitter (its subscriber going away)
     * disposes subscription too. A subscription attached earlier is disposed and replaced.
     */
    public static void attach(SingleEmitter<?> emitter, Disposable subscription) {
        emitter.setDisposable(subscription);
    }
}
