package listhost;

import listing.ListAdapter;

/**
 * A view that shows the rows of a plain list adapter.
 */
public interface ListHost {
    /** Shows the rows of {@code listAdapter} from now on. */
    void setAdapter(ListAdapter listAdapter);

    /** Shows the adapter's rows again, as they are now. */
    void refresh();
}
