package app.bottombar;

import android.view.View;

/** A screen part that carries a bottom bar, which the bottom-bar items show or hide. */
public final class BottomBarOwner {
    public final View bottomBar;

    public BottomBarOwner(View bottomBar) {
        this.bottomBar = bottomBar;
    }
}
