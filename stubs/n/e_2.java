// Stand-in for AppCompat's CascadingMenuPopup (androidx.appcompat.view.menu, shrunk to n.e_2): the menus it
// shows, innermost last, and the handler its hover callbacks post on.
package n;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class e_2 {
    /** The handler hover posts go to; the menu is their token. */
    public final Handler f = new Handler(Looper.getMainLooper());
    /** The shown menus (d_2), outermost first. */
    public final ArrayList v = new ArrayList<>();
    /** Set while a submenu is closed on behalf of a hover, so that the popup closes it at once. */
    public boolean A;
}
