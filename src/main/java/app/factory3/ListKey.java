/*
 * Value key over a list of items, a limit and a sorted flag. Equality compares the flag, then the
 * items element by element with a ScreenConfigurator-based comparer, then the limit.
 */
package app.factory3;

import app.strings.SessionStateCode;
import app.screen.ScreenConfigurator;
import app.util.ElementEquality;
import app.util.Utils;

import java.util.ArrayList;
import java.util.Objects;

public final class ListKey {
    public final ArrayList items;
    public final int limit;
    public final boolean sorted;
    public byte[] hash;

    public ListKey(int limit, ArrayList items, boolean sorted) {
        this.items = items;
        this.limit = limit;
        this.sorted = sorted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || ListKey.class != obj.getClass()) return false;
        ListKey other = (ListKey) obj;
        var itemMapper = new ElementEquality(new ScreenConfigurator(21));
        // The && chain short-circuits, so keys with different flags skip the list walk.
        return sorted == other.sorted
                && Utils.listsEqual(this.items, other.items, itemMapper)
                && limit == other.limit;
    }

    @Override
    public final int hashCode() {
        // The limit enters the hash wrapped by SessionStateCode, alongside the list's own hash and
        // the flag.
        return Objects.hash(items, SessionStateCode.of(limit), sorted);
    }
}
