// Stand-in for AppCompat's AppCompatResources (androidx.appcompat, shrunk to l1.g_2): the library comes
// only as an AAR.
package l1;

import android.content.Context;
import android.content.res.ColorStateList;

public final class g_2 {
    private g_2() {
    }

    /** The colour state list {@code id} in the context's theme (getColorStateList). */
    public static ColorStateList c(Context context, int id) {
        return context.getColorStateList(id);
    }
}
