// Stand-in for AppCompat's ToolbarActionBar menu-click listener (shrunk to S7.g_2): b is the action bar
// (app.ui3.F_2) whose window callback hears the clicked item.
package S7;

import o.T0_2;

public final class g_2 implements T0_2 {
    public final Object b;

    public g_2(Object actionBar) {
        this.b = actionBar;
    }
}
