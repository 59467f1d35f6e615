package listing;

/**
 * Shows an item in an item row's view.
 */
public interface ItemBinder {
    void bind(Object item, ItemViewBase view);
}
