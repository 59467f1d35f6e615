package app.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * A list kept in the order of its comparator: add puts an element after every element that does
 * not sort after it, so equal elements keep the order they came in. {@link #items} is the backing
 * list itself (app.pricing.TripPricingFunction kind 3 hands it on as a day group's entries), so it
 * shows every later add.
 */
public final class SortedList extends AbstractList {
    public final Comparator comparator;
    public final ArrayList items = new ArrayList<>();
    /**
     * The same backing list as items: the orders list (app.orders.ui.OrdersPresenter) keeps its day
     * groups in one of these and reads them under this name.
     */
    public final ArrayList groups = items;

    public SortedList(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public boolean add(Object element) {
        int low = 0;
        int high = items.size();
        while (low < high) {
            int middle = (low + high) >>> 1;
            if (comparator.compare(items.get(middle), element) <= 0) {
                low = middle + 1;
            } else {
                high = middle;
            }
        }
        items.add(low, element);
        modCount++;
        return true;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public Object remove(int index) {
        modCount++;
        return items.remove(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
