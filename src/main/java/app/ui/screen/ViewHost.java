package app.ui.screen;

import android.app.Activity;

/**
 * Where a screen's view is built: the activity that shows the screen. The activity implements the
 * screen's view contract, so the view's bindings read their widgets from it.
 */
public final class ViewHost {

    public final Activity activity;

    public ViewHost(Activity activity) {
        this.activity = activity;
    }
}
