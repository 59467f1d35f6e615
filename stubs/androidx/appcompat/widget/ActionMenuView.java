// Stand-in for AppCompat's ActionMenuView (androidx.appcompat.widget; AppCompat comes only as an AAR): the
// menu strip of a toolbar, with its item-click listener (s0), menu callback (n0) and presenter (l0).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    /** Told about clicked items (mOnMenuItemClickListener). */
    public Object s0;
    /** Told about the menu's selections and mode changes (mMenuBuilderCallback). */
    public n.i_2 n0;
    /** Shows the items and the overflow (mPresenter). */
    public Presenter l0;

    public ActionMenuView(Context context) {
        super(context);
    }

    /** AppCompat's ActionMenuPresenter, as far as the overflow goes. */
    public interface Presenter {
        /** Whether the overflow menu shows (isOverflowMenuShowing). */
        boolean h();
    }
}
