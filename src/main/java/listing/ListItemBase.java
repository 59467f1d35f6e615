package listing;

/**
 * Base of list entries compared with a newer list's entries: the same kind of entry, and then the same
 * content.
 */
public abstract class ListItemBase {
    /** Whether {@code item} would show exactly as this entry does. */
    public abstract boolean hasSameContent(ListItemBase item);

    /** Whether {@code item} is an entry of the same kind as this one. */
    public abstract boolean hasSameKind(ListItemBase item);
}
