package colors;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * The app's colour scheme as the current theme of a context defines it.
 */
public final class AppColors {
    private AppColors() {
    }

    /**
     * Reads the scheme from the context's theme: the accent is the theme's colorAccent; buttons are
     * drawn in the theme's colorButtonNormal, or in the accent where the theme sets none.
     */
    public static ColorScheme colorScheme(Context context) {
        TypedArray values = context.obtainStyledAttributes(
                new int[]{android.R.attr.colorAccent, android.R.attr.colorButtonNormal});
        try {
            int accent = values.getColor(0, 0);
            int buttonBackground = values.hasValue(1) ? values.getColor(1, accent) : accent;
            return new ColorScheme(accent, new ColorScheme.ButtonColors(buttonBackground));
        } finally {
            values.recycle();
        }
    }
}
