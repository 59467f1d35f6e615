package views;

import android.app.Activity;

import widget.ViewWidget;

/**
 * Binds a drop-down choice of a screen, which the presenter shows, hides and enables.
 */
public class DropdownView extends ViewWidget implements app.screens.ScreenControl {
    public DropdownView(Activity activity, int id) {
        super(activity, id);
    }
}
