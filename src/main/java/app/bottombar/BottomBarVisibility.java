/*
 * Mirrors one visibility flag onto two views: setVisible marks the given view selected and shows
 * or removes the owner's bottom bar, while setEnabled ignores its argument.
 */
package app.bottombar;

import android.view.View;

import app.ui.state.VisibilityListener;

public final class BottomBarVisibility implements VisibilityListener {

    public final View view;
    public final BottomBarOwner owner;

    public BottomBarVisibility(View view, BottomBarOwner owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void setVisible(boolean visible) {
        view.setSelected(visible);
        owner.bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }
}
