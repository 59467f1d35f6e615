// Stand-in for Material Components' SideSheetBehavior (com.google.android.material:material, served
// only as an AAR that needs its own resources): keeps the sheet's state and the view it is attached to
// (p, a weak reference, null until attached); t(state) applies a state at once.
package com.google.android.material.sidesheet;

import android.view.View;
import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    /** The view the sheet is attached to. */
    public WeakReference<V> p;
    public int state = STATE_HIDDEN;

    public void attach(V view) {
        p = new WeakReference<>(view);
    }

    /** Sets the state (setStateInternal); the view is shown unless the state is hidden. */
    public void t(int state) {
        this.state = state;
        V view = p == null ? null : p.get();
        if (view != null) {
            view.setVisibility(state == STATE_HIDDEN ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
