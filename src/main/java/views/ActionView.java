package views;

import android.app.Activity;
import android.widget.ImageView;

import actions.ActionListener;
import widget.ViewWidget;

/**
 * Binds an image view of a screen; its value is the image shown.
 */
public class ActionView extends ViewWidget {
    /** The image shown now; null when the view shows none. */
    public ActionListener action;

    public ActionView(Activity activity, int id) {
        super(activity, id);
    }

    /** Shows {@code actionListener}; null clears the image. */
    public void setAction(ActionListener actionListener) {
        action = actionListener;
        ImageView image = (ImageView) view;
        if (actionListener == null) {
            image.setImageDrawable(null);
        } else {
            actionListener.showIn(image);
        }
    }

    /** The value must be an ActionListener or null. */
    public void setValue(Object value) {
        setAction((ActionListener) value);
    }
}
