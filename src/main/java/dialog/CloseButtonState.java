package dialog;

import android.app.Activity;

import widget.ButtonWidget;

/**
 * The close button of a dialog.
 */
public class CloseButtonState extends ButtonWidget {
    public CloseButtonState(Activity activity, int id) {
        super(activity, id);
    }
}
