package dialog;

import android.app.Activity;

import widget.TextWidget;

/**
 * The tooltip text of a dialog.
 */
public class TooltipState extends TextWidget {
    public TooltipState(Activity activity, int id) {
        super(activity, id);
    }
}
