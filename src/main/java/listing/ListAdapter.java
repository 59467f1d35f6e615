package listing;

/**
 * Supplies the rows of a plain list: how many there are, and the filling of a row at a position.
 */
public interface ListAdapter {
    int itemCount();

    void bind(ItemPosition position, ListRow row);
}
