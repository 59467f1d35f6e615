package app.widget;

import android.app.Activity;

import widget.ButtonWidget;

/**
 * Binds a button of a screen that shows or hides a part of it: taps go to the presenter's action
 * consumer.
 */
public class ActionButtonWidget extends ButtonWidget {
    public ActionButtonWidget(Activity activity, int id) {
        super(activity, id);
    }
}
