package drawables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Backgrounds that list rows share.
 */
public final class Backgrounds {
    private Backgrounds() {
    }

    /**
     * The theme's selectable-item background (a ripple on touch), new for each call so that rows do
     * not share its state; null when the theme defines none.
     */
    public static Drawable itemBackground(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        try {
            return attributes.getDrawable(0);
        } finally {
            attributes.recycle();
        }
    }
}
