package app.platform;

import android.content.Context;

/** The context whose preferences a store reads. */
public final class ContextStore {
    public final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }
}
