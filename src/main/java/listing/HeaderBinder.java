package listing;

/**
 * Shows a header item in a header row's view.
 */
public interface HeaderBinder {
    void bind(ListItem item, HeaderViewBase view);
}
