package app.common;

import android.graphics.drawable.Drawable;

/** One of the app's icons by name (ARROW_LEFT, CROSS), with its drawable (null where it has none). */
public final class Icon {

    public final String name;
    public final Drawable drawable;

    public Icon(String name, Drawable drawable) {
        this.name = name;
        this.drawable = drawable;
    }
}
