package tasks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.RecyclerAdapter;
import helper.ListHelper;
import recycler.RecyclerWidget;

/**
 * A list of a screen built around a RecyclerView the screen has looked up itself: laid out by the
 * given layout manager, its rows made as the list helper says and parted by the divider (none when
 * null).
 */
public class RecyclerListWidget extends RecyclerWidget {
    public RecyclerListWidget(RecyclerView recyclerView, ListHelper itemLayout, LinearLayoutManager layoutManager,
                              boolean hasFixedSize, RecyclerView.ItemDecoration divider) {
        super(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(hasFixedSize);
        if (divider != null) {
            recyclerView.addItemDecoration(divider);
        }
        adapter = new RecyclerAdapter(itemLayout);
        recyclerView.setAdapter(adapter);
    }
}
