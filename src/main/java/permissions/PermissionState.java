package permissions;

import android.app.Activity;

import widget.ViewWidget;

/**
 * The row of a screen that shows whether a permission the app needs is granted.
 */
public class PermissionState extends ViewWidget {
    public PermissionState(Activity activity, int id) {
        super(activity, id);
    }
}
