package adapter;

/**
 * Shows an entry of a list in the holder of its row.
 */
public interface ItemBinder<T, H> {
    void bind(T item, H holder);
}
