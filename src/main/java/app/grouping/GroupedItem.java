package app.grouping;

/** An item and the key of the group it belongs to (grouped with groupBy on groupKey). */
public final class GroupedItem {
    public final Object groupKey;
    public final Object item;

    public GroupedItem(Object groupKey, Object item) {
        this.groupKey = groupKey;
        this.item = item;
    }

    @Override
    public String toString() {
        return "GroupedItem(" + groupKey + ", " + item + ")";
    }
}
