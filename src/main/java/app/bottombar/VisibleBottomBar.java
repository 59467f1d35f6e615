package app.bottombar;

import android.view.View;

import app.ui.items.BottomBarItem;

import com.lanviren.taxi.design.R;

/**
 * Bound to R.id.bottomBar. It keeps the owner's bar GONE while this item is visible.
 */
public final class VisibleBottomBar extends BottomBarItem {
    public final View view;
    public final BottomBarOwner owner;

    public VisibleBottomBar(final View view, final BottomBarOwner owner) {
        super(view, R.id.bottomBar);
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void setVisible(boolean visible) {
        super.setVisible(visible);

        // The owner's bar is shown only while this item is hidden and its view is selected.
        final Boolean ownerCanDisplay = !visible && view.isSelected();
        // Example: visible false with the view selected shows the owner's bar. Visible true always
        // hides it.
        owner.bottomBar.setVisibility(ownerCanDisplay ? View.VISIBLE : View.GONE);
    }
}
