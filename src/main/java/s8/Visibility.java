package s8;

import android.view.View;

/** Whether a screen's view is shown: VISIBLE, INVISIBLE (hidden, keeps its space) or GONE. */
public enum Visibility {
    VISIBLE(View.VISIBLE),
    INVISIBLE(View.INVISIBLE),
    GONE(View.GONE);

    /** The View visibility constant. */
    public final int viewValue;

    Visibility(int viewValue) {
        this.viewValue = viewValue;
    }
}
