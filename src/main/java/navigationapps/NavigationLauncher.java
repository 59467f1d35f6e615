package navigationapps;

import android.content.Context;

/** Opens navigation apps; context is what their activities are started from. */
public final class NavigationLauncher {
    public final Context context;

    public NavigationLauncher(Context context) {
        this.context = context;
    }
}
