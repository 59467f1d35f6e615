// Not Firebase: the app's own error predicate that R8 placed in the obfuscated package
// com.google.firebase.messaging (kept under its short name). ToggleController uses it to end a toggle
// request quietly when it could not be sent.
package com.google.firebase.messaging;

import app.logging.Logger;
import interactor.ToggleInteractor;
import io.reactivex.rxjava3.functions.Predicate;

public final class p_2 implements Predicate<Throwable> {
    private static final Logger log = Logger.forClass(p_2.class);

    public final ToggleInteractor interactor;
    public final boolean enabled;

    public p_2(ToggleInteractor interactor, boolean enabled) {
        this.interactor = interactor;
        this.enabled = enabled;
    }

    /**
     * The request failed: the flag asked for is kept on the interactor for a later send, the
     * failure is logged, and the error is swallowed.
     */
    @Override
    public boolean test(Throwable error) {
        interactor.requested = enabled;
        log.warn("Toggle request (enabled=" + enabled + ") not sent", error);
        return true;
    }
}
