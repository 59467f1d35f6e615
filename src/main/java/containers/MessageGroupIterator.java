package containers;

import java.util.List;

/** Walks a group's wrappers; hasMore tells whether next() has one left. */
public final class MessageGroupIterator {
    public final List<MessageWrapper> wrappers;
    public int index;
    public boolean hasMore;

    public MessageGroupIterator(List<MessageWrapper> wrappers) {
        this.wrappers = wrappers;
        this.hasMore = !wrappers.isEmpty();
    }

    public MessageWrapper next() {
        MessageWrapper wrapper = wrappers.get(index++);
        hasMore = index < wrappers.size();
        return wrapper;
    }
}
