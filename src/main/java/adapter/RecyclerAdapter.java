package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import helper.ListHelper;
import i2.X_2;
import i2.z_2;

/**
 * The adapter of a recycled list whose rows all come from one row layout: it inflates the layout for
 * each row, wraps it in the holder that the list helper makes, and has the binder show the entry of
 * the row in it.
 */
public class RecyclerAdapter extends z_2 {
    public final ListHelper listHelper;
    /** Shows an entry in its row's holder; while it is null, rows are made but left as inflated. */
    public ItemBinder<Object, X_2> binder;
    private List<Object> items = Collections.emptyList();

    public RecyclerAdapter(ListHelper listHelper) {
        this.listHelper = listHelper;
    }

    /** Shows {@code entries} from now on in place of the rows shown so far. */
    public void update(List<?> entries) {
        int removed = items.size();
        items = entries == null ? Collections.emptyList() : new ArrayList<>(entries);
        if (removed > 0) {
            a.e(0, removed);
        }
        if (!items.isEmpty()) {
            a.d(0, items.size());
        }
    }

    @Override
    public int b() {
        return items.size();
    }

    @Override
    public void f(X_2 holder, int position) {
        ItemBinder<Object, X_2> binder = this.binder;
        if (binder != null) {
            binder.bind(items.get(position), holder);
        }
    }

    @Override
    public X_2 g(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(listHelper.layoutId, parent, false);
        return listHelper.createHolder(row);
    }
}
