package app.navigation;

import java.util.ArrayList;
import java.util.List;

/** Keeps the screens waiting to be shown, in the order they were asked for (TaskRunnable 9 drops one). */
public final class Navigator {
    public final List pendingScreens = new ArrayList();
}
