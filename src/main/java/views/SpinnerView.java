package views;

import android.app.Activity;

import widget.ViewWidget;

/**
 * Binds a choice field of a form screen (a spinner), which the presenter shows, hides and enables.
 */
public class SpinnerView extends ViewWidget {
    public SpinnerView(Activity activity, int id) {
        super(activity, id);
    }
}
