package app.urls;

import guard.UrlGuard;

/**
 * Holds the url pool's guard.UrlGuard (delegate). Callers lock on the guard itself, and through it
 * reach its sets; the holder only hands it out.
 */
public final class GuardHolder {
    public final Object delegate;

    public GuardHolder(UrlGuard delegate) {
        this.delegate = delegate;
    }
}
