package listitems;

/**
 * One row of a picker list: its row kind, and how it compares with the row in the same place of a
 * newer list.
 */
public interface Row {
    /** The kind of row (for example a header or an entry). */
    Object getItemType();

    /** Whether {@code row} would show exactly as this one does. */
    boolean hasSameContent(Row row);

    /** Whether {@code row} stands for the same entry as this one. */
    boolean isSameItem(Row row);
}
