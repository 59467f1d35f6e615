package support;

import java.util.ArrayDeque;

/** A queue of at most capacity pending entries; adding to a full queue drops the oldest. */
public final class ChunkBuffer<T> extends ArrayDeque<T> {
    public final int capacity;

    public ChunkBuffer(int capacity) {
        super(capacity);
        this.capacity = capacity;
    }

    @Override
    public boolean add(T value) {
        while (size() >= capacity) {
            pollFirst();
        }
        return super.add(value);
    }
}
