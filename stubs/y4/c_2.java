// Stand-in for Google Play services' DynamiteModule.VersionPolicy (com.google.android.gms.dynamite, shrunk
// to y4.c_2; Play services is not served by Maven Central): picks which copy of a module to load.
package y4;

import android.content.Context;

public interface c_2 {
    /** Chooses between the local and the remote copy of the module (selectModule). */
    T2.f_2 k(Context context, String moduleId, b_2 versions);
}
