package views;

import android.app.Activity;

import widget.ToggleWidget;

/**
 * Binds an on/off view of a screen. A tap does not flip it: the click consumer gets the state asked
 * for, and the presenter sets the value back.
 */
public class ToggleView extends ToggleWidget implements app.screens.ScreenControl {
    public ToggleView(Activity activity, int id) {
        super(activity, id);
    }
}
