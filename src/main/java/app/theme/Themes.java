package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

/**
 * The app's text colors, read from the theme of the context they are shown in.
 */
public final class Themes {
    public static final Resolver resolver = new Resolver();

    private Themes() {
    }

    /** Reads the colors of a context's theme. */
    public static final class Resolver {
        public Palette forContext(Context context) {
            int text = themeColor(context, android.R.attr.textColorPrimary, Color.BLACK);
            int error = themeColor(context, android.R.attr.colorError, 0xFFB00020);
            return new Palette(new Ramp(text), new Tone(WARNING), new Tone(error));
        }

        private static int themeColor(Context context, int attr, int fallback) {
            TypedArray values = context.obtainStyledAttributes(new int[]{attr});
            try {
                return values.getColor(0, fallback);
            } finally {
                values.recycle();
            }
        }
    }

    /** The amber of warnings; themes have no attribute for it. */
    static final int WARNING = 0xFFFFA000;

    /** The colors of one theme. */
    public static final class Palette {
        public final Ramp text;
        public final Tone warning;
        public final Tone error;

        Palette(Ramp text, Tone warning, Tone error) {
            this.text = text;
            this.warning = warning;
            this.error = error;
        }
    }

    /** One color in five shades, from faint (1) to full (5). */
    public static final class Ramp {
        public final int color;

        Ramp(int color) {
            this.color = color;
        }

        /** The color at {@code level} fifths of its own opacity; levels outside 1..5 are clamped. */
        public int shade(int level) {
            int clamped = Math.max(1, Math.min(5, level));
            int alpha = Color.alpha(color) * clamped / 5;
            return (color & 0x00FFFFFF) | (alpha << 24);
        }
    }

    /** A single color. */
    public static final class Tone {
        public final int color;

        Tone(int color) {
            this.color = color;
        }
    }
}
