// Stand-in for AppCompat's AppCompatDrawableManager (androidx.appcompat, shrunk to o.s_2): one shared
// manager whose resource manager loads drawables.
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class s_2 {
    private static s_2 instance;

    /** Loads drawables. */
    public final ResourceManager a = new ResourceManager();

    private s_2() {
    }

    /** The shared manager. */
    public static synchronized s_2 a() {
        if (instance == null) {
            instance = new s_2();
        }
        return instance;
    }

    /** AppCompat's ResourceManagerInternal. */
    public static final class ResourceManager {
        /**
         * The drawable {@code id} in the context's theme; when it is not found, null if
         * {@code failIfNotKnown}, else the exception goes on.
         */
        public Drawable d(Context context, int id, boolean failIfNotKnown) {
            try {
                return context.getDrawable(id);
            } catch (Resources.NotFoundException e) {
                if (failIfNotKnown) {
                    return null;
                }
                throw e;
            }
        }
    }
}
