/*
 * Keeps OrderKey elements in descending order of ComparatorKeyFunction 7's key by inserting each
 * one at its binary-searched position. Other ArrayList insertion methods bypass this ordering.
 */
package app.orders2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class SortedList extends ArrayList {
    @Override
    public final boolean add(Object obj) {
        app.orders.model.OrderKey orderKey = (app.orders.model.OrderKey) obj;
        int insertionIndex = Collections.binarySearch(this, orderKey, Collections.reverseOrder(Comparator.comparing(new keys.ComparatorKeyFunction(7))));
        if (insertionIndex < 0) {
            // A miss returns -(point)-1; for example, -3 becomes index 2.
            insertionIndex = -(insertionIndex + 1);
        }
        add(insertionIndex, orderKey);
        return true;
    }
}
