package app.context;

import app.common.Icon;

import icons.IconProvider;

/** The icons of a screen, by name (IconProvider). */
public final class ScreenContext {

    public final IconProvider icons;

    public ScreenContext(IconProvider icons) {
        this.icons = icons;
    }

    public Icon icon(String name) {
        return new Icon(name, icons.get(name));
    }

    /** The drawable of the icon of that name. */
    public android.graphics.drawable.Drawable get(String name) {
        return icons.get(name);
    }
}
