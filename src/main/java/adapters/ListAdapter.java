package adapters;

/** The adapter of a list view: refresh() redraws the rows from the list's current items and listeners. */
public interface ListAdapter {
    void refresh();
}
