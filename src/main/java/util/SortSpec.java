package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/** How a list is ordered: its comparator. */
public final class SortSpec {
    public final Comparator comparator;

    public SortSpec(Comparator comparator) {
        this.comparator = comparator;
    }

    /** A new list of the items in this order. */
    public List sort(Collection items) {
        ArrayList sorted = new ArrayList(items);
        sorted.sort(comparator);
        return sorted;
    }
}
