package icons;

import android.content.Context;

/**
 * The icons a screen's view shows, looked up by name (ARROW_LEFT, IC_USER ...): the drawable of that
 * name in lower case (arrow_left, ic_user) when the app has one, otherwise the name itself, which
 * the view shows as its content description.
 */
public final class IconSet {
    public final Context context;

    public IconSet(Context context) {
        this.context = context;
    }

    /** The drawable resource id of the icon (an Integer), or the name when the app has none. */
    public Object icon(String name) {
        if (context != null) {
            int id = context.getResources().getIdentifier(name.toLowerCase(java.util.Locale.ROOT), "drawable", context.getPackageName());
            if (id != 0) {
                return id;
            }
        }
        return name;
    }
}
