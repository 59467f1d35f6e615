// Stand-in for AppCompat's AppCompatResources drawable loading (androidx.appcompat, shrunk to w4.a_2):
// the library comes only as an AAR.
package w4;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    private a_2() {
    }

    /** The drawable {@code id} in the context's theme (getDrawable). */
    public static Drawable i(Context context, int id) {
        return context.getDrawable(id);
    }
}
