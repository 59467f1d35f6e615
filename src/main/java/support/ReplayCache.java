package support;

import java.util.LinkedList;

/** Keeps the last capacity entries in arrival order, to be replayed later. */
public final class ReplayCache<T> extends LinkedList<T> {
    public final int capacity;

    public ReplayCache(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean add(T value) {
        while (size() >= capacity) {
            removeFirst();
        }
        return super.add(value);
    }
}
