package app.chatcache;

import app.core2.SortedSetHolder;

import subjects.ObservableSource;

import java.util.Collections;
import java.util.TreeSet;

public final class StateHolder {
    public final SortedSetHolder state = new SortedSetHolder(9);
    public final ObservableSource loading = ObservableSource.withDefault(Boolean.FALSE);
    public final ObservableSource drivers = ObservableSource.withDefault(Collections.emptyList());
    /**
     * Seeded from state.items. Field initializers run in order, so state must stay declared before
     * this line.
     */
    public final ObservableSource sortedIds = ObservableSource.withDefault((TreeSet) state.items);
}
