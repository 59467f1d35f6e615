package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

/** The theme of the activity a screen is shown in: its colors. */
public final class ScreenTheme {
    public final Context context;

    public ScreenTheme(Context context) {
        this.context = context;
    }

    public Colors colors() {
        return new Colors(context);
    }

    /** The colors of the theme, read from its attributes. */
    public static final class Colors {
        private final Context context;

        Colors(Context context) {
            this.context = context;
        }

        /** The accent color (colorAccent), black when the theme has none. */
        public int accent() {
            TypedArray values = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
            try {
                return values.getColor(0, Color.BLACK);
            } finally {
                values.recycle();
            }
        }
    }
}
