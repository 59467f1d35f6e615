// Stand-in for AndroidX Core's ResourcesCompat (androidx.core, shrunk to n1.n_2): the library comes only
// as an AAR.
package n1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

public final class n_2 {
    private n_2() {
    }

    /**
     * Loads the font resource {@code id} (loadFont): the typeface in {@code style}, or null when the
     * resource is no font. The callback, when given, hears the outcome; {@code cachedOnly} gives null for
     * a font not loaded before.
     */
    public static Typeface b(Context context, int id, TypedValue value, int style, o.O_2 callback,
            boolean fromLayoutInflater, boolean cachedOnly) {
        Resources resources = context.getResources();
        resources.getValue(id, value, true);
        Typeface typeface = null;
        if (!cachedOnly) {
            try {
                typeface = resources.getFont(id);
            } catch (Resources.NotFoundException e) {
                typeface = null;
            }
        }
        if (typeface != null && style != Typeface.NORMAL) {
            typeface = Typeface.create(typeface, style);
        }
        if (callback != null) {
            if (typeface != null) {
                callback.onFontRetrieved(typeface);
            } else {
                callback.onFontRetrievalFailed(-3);
            }
        }
        return typeface;
    }
}
