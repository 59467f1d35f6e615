package app.registry;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the entries of a Registry in the order they were added. hasMore tells whether next() has
 * another entry to give.
 */
public final class RegistryIterator implements Iterator {
    private final Iterator source;
    public boolean hasMore;

    public RegistryIterator(Iterator source) {
        this.source = source;
        this.hasMore = source.hasNext();
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Object next() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        Object entry = source.next();
        hasMore = source.hasNext();
        return entry;
    }
}
