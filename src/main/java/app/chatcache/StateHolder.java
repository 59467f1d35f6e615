/*
 * Groups the relays for a driver list: a loading flag, the drivers collection, and sorted ids that
 * start as the state's own TreeSet.
 */
package app.chatcache;

import app.core2.SortedSetHolder;

import relays.StateRelay;

import java.util.Collections;
import java.util.TreeSet;

public final class StateHolder {
    public final SortedSetHolder state = new SortedSetHolder(9);
    public final StateRelay loading = StateRelay.withDefault(Boolean.FALSE);
    public final StateRelay drivers = StateRelay.withDefault(Collections.emptyList());
    /**
     * Seeded with the same set instance that ListNotifier fills, not with a copy.
     */
    public final StateRelay sortedIds = StateRelay.withDefault((TreeSet) state.items);
}
