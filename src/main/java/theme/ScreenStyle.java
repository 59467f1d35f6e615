/*
 * Gives a screen's primary and secondary labels their icons by looking the stored icon names up in
 * the IconProvider on each call. The result is never cached, so the drawable follows whatever the
 * provider holds for that name.
 */
package theme;

import android.graphics.drawable.Drawable;
import icons.IconProvider;

/** The icons a screen's style gives its primary and secondary labels. */
public final class ScreenStyle {
    public final IconProvider icons;
    public final String primaryIconName;
    public final String secondaryIconName;

    public ScreenStyle(IconProvider icons, String primaryIconName, String secondaryIconName) {
        this.icons = icons;
        this.primaryIconName = primaryIconName;
        this.secondaryIconName = secondaryIconName;
    }

    /**
     * Returns whatever IconProvider gives for the name as it stands.
     */
    public Drawable primaryIcon() {
        return icons.get(primaryIconName);
    }

    public Drawable secondaryIcon() {
        return icons.get(secondaryIconName);
    }
}
