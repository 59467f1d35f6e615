/*
 * An ActionView that replaces a null action with an IconResource for the bg_button_nav drawable.
 * setValue casts its value and takes the same path.
 */
package app.driver.ui;

import android.app.Activity;

import actions.ActionListener;
import app.platform.IconResource;
import com.lanviren.taxi.driver.R;
import views.ActionView;

public final class DefaultIconValueViewAlt extends ActionView {
    @Override
    public final void setAction(ActionListener actionListener) {
        super.setAction(actionListener == null ? new IconResource(R.drawable.bg_button_nav) : actionListener);
    }

    /**
     * A value that is not an ActionListener throws ClassCastException. Null passes the cast and
     * gets the default icon.
     */
    @Override
    public final void setValue(Object obj) {
        setAction((ActionListener) obj);
    }

    public DefaultIconValueViewAlt(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
