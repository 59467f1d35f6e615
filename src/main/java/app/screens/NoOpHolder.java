package app.screens;

import app.diff.UrlManager;

/**
 * Against any other type both checks return false. Another NoOpHolder makes them throw
 * NullPointerException.
 */
public final class NoOpHolder extends UrlManager {

    // Comparing against another instance is not supported.
    @Override
    public final boolean isSameItem(UrlManager stamp) {
        if (stamp instanceof NoOpHolder) {
            throw null;
        }
        return false;
    }

    @Override
    public final boolean isSameContent(UrlManager stamp) {
        if (stamp instanceof NoOpHolder) {
            throw null;
        }
        return false;
    }
}
