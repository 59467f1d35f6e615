package app.ui.items;

import android.view.View;

/** The view with the given id inside a screen's root, shown or hidden (GONE) on request. */
public class BottomBarItem {
    public final View itemView;

    public BottomBarItem(View root, int id) {
        this.itemView = root.findViewById(id);
    }

    public void setVisible(boolean visible) {
        if (itemView != null) {
            itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
