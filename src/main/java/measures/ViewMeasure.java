package measures;

import android.view.View;

/**
 * One dimension of a view, read when asked: {@code dimension} 0 is the width, any other value the
 * height. A hidden (GONE) view measures 0.
 */
public final class ViewMeasure {
    public final View view;
    public final int dimension;

    public ViewMeasure(View view, int dimension) {
        this.view = view;
        this.dimension = dimension;
    }

    public int get() {
        if (view.getVisibility() == View.GONE) {
            return 0;
        }
        return dimension == 0 ? view.getWidth() : view.getHeight();
    }
}
