package components;

import android.app.Activity;

import widget.ToggleWidget;

/**
 * An on/off switch of a screen; a tap asks the presenter for the other state.
 */
public class ToggleState extends ToggleWidget {
    public ToggleState(Activity activity, int id) {
        super(activity, id);
    }
}
