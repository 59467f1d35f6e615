package app.core2;

import java.util.TreeSet;

/**
 * Holds a sorted set for a state holder; kind 9 is the one app.chatcache.StateHolder keeps, a set of
 * ids in their natural order that ListNotifier fills and re-emits.
 */
public final class SortedSetHolder {
    public final int kind;
    public final TreeSet items = new TreeSet();

    public SortedSetHolder(int kind) {
        this.kind = kind;
    }
}
