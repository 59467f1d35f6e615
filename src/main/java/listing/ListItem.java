package listing;

/**
 * One entry of a sectioned list: its row kind, and how it compares with the entry in the same place
 * of a newer list (the same entry, and then whether it looks the same).
 */
public interface ListItem {
    /** The kind of row that shows this entry. */
    Object viewType();

    /** Whether {@code item} would show exactly as this entry does. */
    boolean sameContent(ListItem item);

    /** Whether {@code item} stands for the same entry as this one. */
    boolean sameItem(ListItem item);
}
