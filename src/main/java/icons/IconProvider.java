package icons;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * Icons by name ("ARROW_LEFT", "AVATAR_PLACEHOLDER"): the app's drawable "ic_" + the name in lower
 * case (ic_arrow_left). A name without such a drawable gives null. Loaded drawables are kept.
 */
public class IconProvider {
    public final Context context;
    private final HashMap<String, Drawable> loaded = new HashMap<>();

    public IconProvider(Context context) {
        this.context = context;
    }

    public Drawable icon(String name) {
        return get(name);
    }

    public Drawable get(String name) {
        if (loaded.containsKey(name)) {
            return loaded.get(name);
        }
        int id = context.getResources().getIdentifier("ic_" + name.toLowerCase(java.util.Locale.ROOT), "drawable", context.getPackageName());
        Drawable icon = id == 0 ? null : context.getDrawable(id);
        loaded.put(name, icon);
        return icon;
    }
}
