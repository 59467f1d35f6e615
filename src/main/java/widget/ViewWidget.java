package widget;

import android.app.Activity;
import android.view.View;

/**
 * Binds one view of a screen or of a list row, looked up once when the widget is built; presenters
 * show, hide and enable the view through it.
 *
 * <p>The constructors with a trailing int take the default-argument mask of the Kotlin constructors
 * they come from: 0 at every call site, as view and id are always given.
 */
public class ViewWidget implements app.screens.RecaptchaHandle, app.ui.items.RecaptchaHandle,
        app.ontheway.OnTheWayFooterView, app.ontheway.OnTheWayPanelView {
    public final View view;

    public ViewWidget(View view) {
        if (view == null) {
            throw new IllegalArgumentException("The widget's view is missing");
        }
        this.view = view;
    }

    /** The view with {@code id} in the activity's content. */
    public ViewWidget(Activity activity, int id) {
        this(find(activity.findViewById(id), id));
    }

    public ViewWidget(Activity activity, int id, int defaults) {
        this(activity, id);
    }

    /** The view with {@code id} inside {@code parent} (a list row, for example). */
    public ViewWidget(View parent, int id, int defaults) {
        this(find(parent.findViewById(id), id));
    }

    static View find(View view, int id) {
        if (view == null) {
            throw new IllegalStateException("No view with id 0x" + Integer.toHexString(id) + " in the layout");
        }
        return view;
    }

    /** Shown, or hidden without taking layout space. */
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }
}
