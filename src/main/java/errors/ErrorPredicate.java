package errors;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Decides which errors a stream completes on instead of failing (onErrorComplete). kind 23: a
 * settings save; every error is logged and swallowed, since the screen only waits for the end.
 */
public final class ErrorPredicate implements Predicate<Throwable> {
    private static final app.logging.Logger LOG = app.logging.Logger.forClass(ErrorPredicate.class);

    public final int kind;

    public ErrorPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Throwable error) {
        LOG.error("Error on saving settings.", error);
        return true;
    }
}
