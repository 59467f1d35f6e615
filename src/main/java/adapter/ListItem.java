package adapter;

/**
 * One entry of a list of mixed rows: the kind of row that shows it, and how it compares with an entry
 * of a newer list (whether the same row may show it, and whether it is the same entry).
 */
public interface ListItem {
    /** The kind of row that shows this entry. */
    Object getType();

    /** Whether the row that shows this entry can show {@code other} as it is. */
    boolean isSameKind(ListItem other);

    /** Whether {@code other} stands for the same entry as this one. */
    boolean isSameItem(ListItem other);
}
