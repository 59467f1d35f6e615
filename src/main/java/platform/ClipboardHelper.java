package platform;

import android.content.Context;

/** Gives access to the system clipboard through the app's context. */
public final class ClipboardHelper {
    public final Context context;

    public ClipboardHelper(Context context) {
        this.context = context;
    }
}
