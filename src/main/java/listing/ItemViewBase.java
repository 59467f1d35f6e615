package listing;

/**
 * The view of an item row; an ItemBinder fills it.
 */
public interface ItemViewBase {
}
