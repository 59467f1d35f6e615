package lists;

import android.graphics.drawable.Drawable;

/** The look of a list's row divider: the drawable drawn between the rows (see DividerDecoration). */
public final class DividerStyle {
    public final Drawable drawable;

    public DividerStyle(Drawable drawable) {
        this.drawable = drawable;
    }
}
