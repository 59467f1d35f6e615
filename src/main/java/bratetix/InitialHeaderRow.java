/*
 * A list header for one initial letter: headers are the same item when their initials match, their
 * content always counts as unchanged, and comparing with a non-header row throws
 * ClassCastException.
 */
package bratetix;

import listitems.Row;

public final class InitialHeaderRow implements Row {
    public final char initial;

    public InitialHeaderRow(char c) {
        this.initial = c;
    }

    @Override
    public final Object getItemType() {
        return ListItemType.HEADER;
    }

    @Override
    public final boolean hasSameContent(Row row) {
        return true;
    }

    @Override
    public final boolean isSameItem(Row row) {
        return this.initial == ((InitialHeaderRow) row).initial;
    }
}
