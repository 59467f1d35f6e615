package app.util;

import java.util.List;
import java.util.Objects;
import java.util.function.BiPredicate;

import app.diff.KeyedValue;
import listitems.Row;

/**
 * Element test for Utils.listsEqual over two lists of rows (the shown one and a new one): two rows
 * match when they stand for the same entry and would show the same. Rows that are neither
 * listitems.Row nor app.diff.KeyedValue match when equal.
 */
public final class ListComparison implements BiPredicate<Object, Object> {
    public final List<?> first;
    public final List<?> second;

    public ListComparison(List<?> first, List<?> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean test(Object left, Object right) {
        if (left instanceof Row && right instanceof Row) {
            Row row = (Row) left;
            Row other = (Row) right;
            return row.getItemType().equals(other.getItemType()) && row.isSameItem(other) && row.hasSameContent(other);
        }
        if (left instanceof KeyedValue && right instanceof KeyedValue) {
            KeyedValue row = (KeyedValue) left;
            KeyedValue other = (KeyedValue) right;
            return Objects.equals(row.getType(), other.getType()) && row.isSameItem(other) && row.isSameContent(other);
        }
        return Objects.equals(left, right);
    }
}
