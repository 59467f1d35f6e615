package app.driver.ui;

import android.app.Activity;
import android.view.View;

import widget.ButtonWidget;

/** The primary button of a driver screen; a tap goes to its action (ActionConsumer kind 27). */
public class PrimaryButtonItem extends ButtonWidget {
    public PrimaryButtonItem(Activity activity, int id) {
        super(activity, id);
    }

    public PrimaryButtonItem(View view) {
        super(view);
    }
}
