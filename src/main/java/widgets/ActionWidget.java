package widgets;

import android.app.Activity;

import widget.ButtonWidget;

/**
 * Binds the action button of a screen: taps go to the presenter's action consumer, and the button
 * shows whether the action can be taken now.
 */
public class ActionWidget extends ButtonWidget {
    public ActionWidget(Activity activity, int id) {
        super(activity, id);
    }
}
