package factories;

import io.reactivex.rxjava3.core.Completable;

/** Makes the Completable to run when it is needed. */
public interface CompletableProvider {
    Completable get();
}
