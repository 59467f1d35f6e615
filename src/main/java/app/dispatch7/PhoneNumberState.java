package app.dispatch7;

import java.util.HashMap;
import java.util.TreeSet;

/**
 * Phone numbers kept in a store with two indexes (sorted, and by key) that are always emptied
 * together (app.dispatch4.TaskRunner2 kind 19), and the tracker that follows them.
 */
public final class PhoneNumberState {
    public final Holder holder;
    public final Object tracker;

    public PhoneNumberState(Holder holder, Object tracker) {
        this.holder = holder;
        this.tracker = tracker;
    }

    /** Holds the store. */
    public static final class Holder {
        public final Store store = new Store();
    }

    /** The two indexes of the kept numbers. */
    public static final class Store {
        public final Object sorted = new TreeSet();
        public final Object byKey = new HashMap();
    }
}
