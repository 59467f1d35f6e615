// Stand-in for AppCompat's ToolbarActionBar (androidx.appcompat.app, shrunk into app.ui3 as F_2): an
// action bar drawn by a toolbar, with the window callback its menu reports to.
package app.ui3;

import android.view.Menu;
import android.view.View;
import android.view.Window;

public final class F_2 {
    /** The toolbar decor. */
    public final Decor a;
    /** The window callback. */
    public final CallbackWrapper b;

    public F_2(Decor decor, CallbackWrapper callback) {
        this.a = decor;
        this.b = callback;
    }

    /** AppCompat's ToolbarWidgetWrapper: the toolbar it wraps. */
    public static final class Decor {
        public final Overflow a;

        public Decor(Overflow toolbar) {
            this.a = toolbar;
        }
    }

    /** The toolbar, as far as its overflow menu goes. */
    public interface Overflow {
        /** Whether the overflow menu shows (isOverflowMenuShowing). */
        boolean p();
    }

    /** AppCompat's WindowCallbackWrapper: passes the menu's calls on to the window callback it wraps. */
    public static class CallbackWrapper {
        public final Window.Callback a;

        public CallbackWrapper(Window.Callback wrapped) {
            this.a = wrapped;
        }

        public void onPanelClosed(int featureId, Menu menu) {
            a.onPanelClosed(featureId, menu);
        }

        public boolean onPreparePanel(int featureId, View view, Menu menu) {
            return a.onPreparePanel(featureId, view, menu);
        }

        public boolean onMenuOpened(int featureId, Menu menu) {
            return a.onMenuOpened(featureId, menu);
        }
    }
}
