package capture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import session.SessionInfo;
import util.SessionState;

/**
 * Collects the items of a list being built. Kind 1 keeps a set (each item once, as a selection
 * does); kind 2 keeps the items in the order added. Once released, the builder takes no more items.
 * sessionInfo and sessionState tell which session the items belong to.
 */
public final class CaptureRequestBuilder {
    public final int kind;
    public final Collection items;
    public SessionInfo sessionInfo;
    public SessionState sessionState;
    private boolean released;

    public CaptureRequestBuilder(int kind) {
        this.kind = kind;
        this.items = kind == 1 ? new HashSet() : new ArrayList();
    }

    public final void add(Object item) {
        if (!released) {
            items.add(item);
        }
    }

    public final void addAll(Collection added) {
        if (!released) {
            items.addAll(added);
        }
    }

    /** Stops the builder taking items; what it holds stays until cleared. */
    public final void release() {
        released = true;
    }
}
