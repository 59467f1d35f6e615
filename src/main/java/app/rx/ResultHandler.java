package app.rx;

import app.logging.Logger;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Ends a session shutdown step (app.session.SessionSupplier) quietly: the error is logged and the
 * step completes. Kind 4 is the profile switch, kind 5 the logout.
 */
public final class ResultHandler implements Predicate<Throwable> {
    private static final Logger log = Logger.forClass(ResultHandler.class);
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Throwable error) {
        log.warn(kind == 4 ? "Error on switching profile" : "Error on logout", error);
        return true;
    }
}
