// Stand-in for AndroidX Core's ContextCompat (androidx.core:core, shrunk to l1.b_2): the library comes
// only as an AAR.
package l1;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    /** The colour {@code id} of the context's resources, in the context's theme (getColor). */
    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
