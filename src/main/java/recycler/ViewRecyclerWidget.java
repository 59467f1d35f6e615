package recycler;

import android.view.View;

/**
 * Binds a RecyclerView inside a list row (a list nested in a row); the row's holder sets its layout
 * manager and adapter.
 */
public class ViewRecyclerWidget extends RecyclerWidget {
    /** The list with {@code id} inside {@code parent}. */
    public ViewRecyclerWidget(View parent, int id) {
        super(rowList(parent, id));
    }

    private static View rowList(View parent, int id) {
        View list = parent.findViewById(id);
        if (list == null) {
            throw new IllegalStateException("No view with id 0x" + Integer.toHexString(id) + " in the row");
        }
        return list;
    }
}
