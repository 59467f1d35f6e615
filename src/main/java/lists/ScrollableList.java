package lists;

import android.view.View;

/** An attached list widget that can be scrolled to a position. */
public final class ScrollableList {
    public final View view;

    public ScrollableList(View view) {
        this.view = view;
    }

    /** Scrolls so the position's item shows; a widget that is no list stays as it is. */
    public void scrollTo(scrolling.ScrollPosition position) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            ((androidx.recyclerview.widget.RecyclerView) view).scrollToPosition(position.index);
        } else if (view instanceof android.widget.AbsListView) {
            ((android.widget.AbsListView) view).setSelection(position.index);
        }
    }
}
