package toolbar;

import android.graphics.drawable.Drawable;

/** A screen's toolbar as the screen sets it: title, navigation icon (back / close). */
public final class ToolbarView {
    public String title;
    public Drawable navigationIcon;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNavigationIcon(Drawable icon) {
        this.navigationIcon = icon;
    }

    /** Same as setNavigationIcon (the wallet screens' name for it). */
    public void setDrawable(Drawable icon) {
        this.navigationIcon = icon;
    }
}
