/*
 * Maps a toolbar icon name to its Drawable, loaded through the held Context: one icon comes from
 * the platform's resources and one from the app's.
 */
package app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.lanviren.taxi.driver.R;

/** The toolbar icons by name: CROSS closes a screen, ARROW_LEFT goes back. */
public final class ScreenIcons {
    public final Context context;

    public ScreenIcons(Context context) {
        this.context = context;
    }

    /**
     * Names must match exactly, case included. A null name throws NullPointerException from the
     * string switch, and any other name throws IllegalArgumentException.
     */
    public Drawable named(String name) {
        switch (name) {
            case "CROSS":
                return context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            case "ARROW_LEFT":
                return context.getDrawable(R.drawable.ic_on_the_way_back);
            default:
                throw new IllegalArgumentException("No icon named " + name);
        }
    }
}
