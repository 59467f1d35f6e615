package widgets;

import android.app.Activity;

import widget.ViewWidget;

/**
 * Binds the status mark of a screen (a tick), which the presenter shows while the status holds.
 */
public class StatusWidget extends ViewWidget {
    public StatusWidget(Activity activity, int id) {
        super(activity, id);
    }
}
