package lookup;

import android.graphics.drawable.Drawable;

import icons.IconProvider;

/** The app's icons by name ("ARROW_LEFT", "CROSS" ...), as the screens' toolbars look them up. */
public final class StringLookup {
    public final IconProvider icons;

    public StringLookup(IconProvider icons) {
        this.icons = icons;
    }

    public Drawable get(String name) {
        return icons.get(name);
    }
}
