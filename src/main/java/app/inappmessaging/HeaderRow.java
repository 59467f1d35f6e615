/*
 * List row for a section header, holding its text and a timestamp; two headers count as the same
 * row by timestamp alone.
 */
package app.inappmessaging;

import adapter.ListItem;

public final class HeaderRow implements ListItem {
    public final String headerText;
    public final long timestamp;

    public HeaderRow(long timestamp, String headerText) {
        this.timestamp = timestamp;
        this.headerText = headerText;
    }

    @Override
    public final Object getType() {
        return RowType.HEADER;
    }

    @Override
    public final boolean isSameKind(ListItem other) {
        // Returns true for any other row, whether it is a header or an item.
        return true;
    }

    @Override
    public final boolean isSameItem(ListItem other) {
        // Two headers with equal timestamps match even when their text differs.
        return (other instanceof HeaderRow) && this.timestamp == ((HeaderRow) other).timestamp;
    }
}
