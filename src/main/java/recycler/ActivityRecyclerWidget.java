package recycler;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helper.ListHelper;

/**
 * Binds a RecyclerView of a screen that is laid out by a layout manager of its own.
 */
public class ActivityRecyclerWidget extends RecyclerWidget {
    /**
     * The list with {@code id} in the activity's content, laid out by {@code layoutManager}, its rows
     * made as {@code listHelper} says and parted by {@code divider} (none when null). {@code defaults}
     * is the default-argument mask of the Kotlin constructor.
     */
    public ActivityRecyclerWidget(Activity activity, int id, ListHelper listHelper, LinearLayoutManager layoutManager,
                                  boolean hasFixedSize, RecyclerView.ItemDecoration divider, int defaults) {
        super(activity, id, listHelper, layoutManager, hasFixedSize, divider);
    }

    /** The same, with no divider between the rows. */
    public ActivityRecyclerWidget(Activity activity, int id, ListHelper listHelper, LinearLayoutManager layoutManager,
                                  boolean hasFixedSize) {
        super(activity, id, listHelper, layoutManager, hasFixedSize, null);
    }
}
