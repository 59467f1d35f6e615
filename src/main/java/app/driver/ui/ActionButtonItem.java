package app.driver.ui;

import android.app.Activity;
import android.view.View;

import widget.ButtonWidget;

/** An action button of a driver screen; a tap goes to its action (ActionConsumer default kind). */
public class ActionButtonItem extends ButtonWidget {
    public ActionButtonItem(Activity activity, int id) {
        super(activity, id);
    }

    public ActionButtonItem(View view) {
        super(view);
    }
}
