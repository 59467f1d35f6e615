package app.driver.ui;

import android.app.Activity;
import android.view.View;

import widget.ButtonWidget;

/** The secondary button of a driver screen; a tap goes to its action (ActionConsumer kind 28). */
public class SecondaryButtonItem extends ButtonWidget {
    public SecondaryButtonItem(Activity activity, int id) {
        super(activity, id);
    }

    public SecondaryButtonItem(View view) {
        super(view);
    }
}
