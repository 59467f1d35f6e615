// Stand-in for a library's list ordering (a Guava Ordering; Guava internals merged into the app): the
// order a list of items is sorted in.
package ordering;

import java.util.Comparator;

public interface ItemComparator extends Comparator<Object> {
}
