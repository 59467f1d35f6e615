package app.platform;

import android.graphics.drawable.Drawable;

/** One of the app's icons by name, with its image (null when the app has no image of that name). */
public final class Icon {
    public final String name;
    public final Drawable drawable;

    public Icon(String name, Drawable drawable) {
        this.name = name;
        this.drawable = drawable;
    }
}
