package app.grouping;

/** An item of a grouped list (GroupedItem.item): one value under its group. */
public final class GroupItem {
    public final Object value;

    public GroupItem(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "GroupItem(" + value + ")";
    }
}
