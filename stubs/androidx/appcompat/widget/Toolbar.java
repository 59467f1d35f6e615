// Stand-in for AppCompat's Toolbar (androidx.appcompat.widget; AppCompat comes only as an AAR): its menu
// strip (a), menu host (y0), item-click listener (A0) and menu callback (G0).
package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewGroup;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends ViewGroup {
    /** The menu strip (mMenuView). */
    public ActionMenuView a;
    /** The menu providers added to the toolbar (mMenuHostHelper). */
    public final MenuHost y0 = new MenuHost();
    /** Told about clicked items (mOnMenuItemClickListener). */
    public o.T0_2 A0;
    /** Told about the menu's selections and mode changes (mMenuBuilderCallback). */
    public n.i_2 G0;

    public Toolbar(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /** AndroidX's MenuHostHelper: the menu providers (b). */
    public static final class MenuHost {
        public final CopyOnWriteArrayList<Object> b = new CopyOnWriteArrayList<>();
        /** Set by a provider that takes the item being selected. */
        public volatile boolean consumed;

        /** Whether a provider took the selected item (onMenuItemSelected); the flag is cleared. */
        public boolean a() {
            boolean taken = consumed;
            consumed = false;
            return taken;
        }
    }
}
