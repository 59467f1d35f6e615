// Stand-in for Play Core app-update internals (com.google.android.play:app-update, an AAR on Google's
// Maven repository only): the holder of the context the update manager's parts are built from.
package appupdate;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
