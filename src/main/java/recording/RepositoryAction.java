/*
 * As a Supplier of CompletableSource, get() builds the work anew each time it is asked, choosing
 * it by kind.
 */
package recording;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;

/** Deferred work on a recording repository; kind 1 flushes it. */
public final class RepositoryAction implements Supplier<CompletableSource> {
    public final RecordingRepository repository;
    public final int kind;

    public RepositoryAction(RecordingRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public CompletableSource get() {
        switch (kind) {
            case 1:
                // Nothing is taken from the pending lines until the returned Completable is
                // subscribed, on the I/O scheduler.
                return repository.flush();
            default:
                // An unknown kind fails only when get() runs, not when the action is constructed.
                throw new IllegalStateException("No repository action of kind " + kind);
        }
    }
}
