// Stand-in for AppCompat's MenuBuilder.Callback (androidx.appcompat.view.menu, shrunk to n.i_2).
package n;

import android.view.MenuItem;

public interface i_2 {
    /** An item of the menu was selected; true when handled (onMenuItemSelected). */
    boolean f(k menu, MenuItem item);

    /** The menu changed between its modes (onMenuModeChange). */
    void o(k menu);
}
