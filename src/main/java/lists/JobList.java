package lists;

import adapters.ListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The list of jobs (orders and offers) of the pre-orders screen. The primary listener gets the
 * row clicks, the secondary one the buttons of a row (accept, reject, add to calendar). adapter is
 * the list view's adapter once the view made one.
 */
public final class JobList {
    public final List items = new ArrayList();
    public Object primaryListener;
    public Object secondaryListener;
    /** The adapters.ListAdapter of the list view, or null before the view made one. */
    public Object adapter;

    /** Replaces the rows and redraws them. */
    public void setItems(Collection jobs) {
        items.clear();
        if (jobs != null) {
            items.addAll(jobs);
        }
        if (adapter != null) {
            ((ListAdapter) adapter).refresh();
        }
    }
}
