package app.screens;

import app.diff.UrlManager;

/**
 * An entry with no data: any two NoOpHolders are the same item with the same content; against any
 * other type both checks return false.
 */
public final class NoOpHolder extends UrlManager {

    @Override
    public final boolean isSameItem(UrlManager stamp) {
        if (stamp instanceof NoOpHolder) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isSameContent(UrlManager stamp) {
        if (stamp instanceof NoOpHolder) {
            return true;
        }
        return false;
    }
}
