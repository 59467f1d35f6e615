package app.store;

import app.common.ValueHolder;

/** Keeps a state; current holds the one set last (app.factory3.DeferredProvider reads current.value). */
public final class StateStore {
    public final ValueHolder current;

    public StateStore(Object initial) {
        this.current = new ValueHolder(initial);
    }

    public synchronized void set(Object state) {
        current.value = state;
    }
}
