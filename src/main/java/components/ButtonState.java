package components;

import android.app.Activity;

import widget.ButtonWidget;

/**
 * A button of a screen: taps go to its action consumer while it is active.
 */
public class ButtonState extends ButtonWidget {
    public ButtonState(Activity activity, int id) {
        super(activity, id);
    }
}
