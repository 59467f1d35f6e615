package lists;

import java.util.List;

/**
 * A view that shows a list of entries.
 */
public interface ItemListView {
    /** Shows {@code items} in place of the entries shown so far; null shows none. */
    void showItems(List<?> items);
}
