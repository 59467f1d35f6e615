package app.wiring;

import java.util.ArrayDeque;

/** Keeps the latest objects added, at most capacity of them; the oldest goes first. */
public final class ObjectHolder {
    public final int capacity;
    public final ArrayDeque<Object> items = new ArrayDeque<>();

    public ObjectHolder(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void add(Object item) {
        if (items.size() == capacity) {
            items.removeFirst();
        }
        items.addLast(item);
    }
}
