package common;

import java.util.Comparator;

/** A comparator handed on as a plain object: it orders as the wrapped one does. */
public final class ComparatorWrapper implements Comparator<Object> {
    public final Comparator comparator;

    public ComparatorWrapper(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object first, Object second) {
        return comparator.compare(first, second);
    }
}
