package widgets;

import android.app.Activity;

import widget.ButtonWidget;

/**
 * Binds a view of a screen that takes taps (a plus or minus button): taps go to the presenter's
 * action consumer while the view is active.
 */
public class ClickableWidget extends ButtonWidget {
    public ClickableWidget(Activity activity, int id) {
        super(activity, id);
    }
}
