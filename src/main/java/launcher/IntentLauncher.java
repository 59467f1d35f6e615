package launcher;

import android.content.Context;

/** Starts outside activities (browser, wallet apps) from the app's context. */
public final class IntentLauncher {
    public final Context context;

    public IntentLauncher(Context context) {
        this.context = context;
    }
}
