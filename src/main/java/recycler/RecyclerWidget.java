package recycler;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import adapter.RecyclerAdapter;
import helper.ListHelper;
import widget.ViewWidget;

/**
 * Binds a RecyclerView of a screen and the adapter that makes its rows; the presenter hands it the
 * entries to show through {@link #update}.
 */
public class RecyclerWidget extends ViewWidget implements tasks.TaskState {
    /** The adapter of the list; set by the constructors that build one, or by the owner. */
    public RecyclerAdapter adapter;
    /** The entries shown now. */
    public List<?> data = Collections.emptyList();

    /** The list {@code view}, left as it is: its owner sets the layout manager and the adapter. */
    public RecyclerWidget(View view) {
        super(view);
    }

    /**
     * The list with {@code id} in the activity's content, laid out top to bottom, its rows made as
     * {@code listHelper} says and parted by {@code divider} (none when null). {@code defaults} is the
     * default-argument mask of the Kotlin constructor.
     */
    public RecyclerWidget(Activity activity, int id, ListHelper listHelper, boolean hasFixedSize,
                          RecyclerView.ItemDecoration divider, int defaults) {
        this(activity, id, listHelper, new LinearLayoutManager(activity), hasFixedSize, divider);
    }

    RecyclerWidget(Activity activity, int id, ListHelper listHelper, LinearLayoutManager layoutManager,
                   boolean hasFixedSize, RecyclerView.ItemDecoration divider) {
        super(activity, id);
        RecyclerView list = (RecyclerView) view;
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(hasFixedSize);
        if (divider != null) {
            list.addItemDecoration(divider);
        }
        adapter = new RecyclerAdapter(listHelper);
        list.setAdapter(adapter);
    }

    /** Shows {@code entries} from now on in place of the entries shown so far. */
    public void update(List<?> entries) {
        data = entries == null ? Collections.emptyList() : entries;
        if (adapter != null) {
            adapter.update(data);
        }
    }
}
