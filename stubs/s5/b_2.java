// Stand-in for Material's CollapsingTextHelper font handling (com.google.android.material.internal,
// shrunk to s5.b_2): the view whose text takes a loaded typeface.
package s5;

import android.graphics.Typeface;
import android.widget.TextView;

public final class b_2 {
    private final TextView view;

    public b_2(TextView view) {
        this.view = view;
    }

    /** Takes the typeface; returns whether it differs from the current one. */
    public boolean m(Typeface typeface) {
        if (typeface == null || typeface.equals(view.getTypeface())) {
            return false;
        }
        view.setTypeface(typeface);
        return true;
    }

    /** Lays the text out again; with {@code force}, even when nothing changed (recalculate). */
    public void i(boolean force) {
        if (force || view.isLayoutRequested() || view.getWidth() > 0) {
            view.requestLayout();
            view.invalidate();
        }
    }
}
