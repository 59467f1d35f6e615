package recycler;

import android.graphics.drawable.Drawable;

/** A recycled list's divider setting: the drawable drawn between the rows. */
public final class DividerConfig {
    public final Drawable drawable;

    public DividerConfig(Drawable drawable) {
        this.drawable = drawable;
    }
}
