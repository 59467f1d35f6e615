package app.orders2;

import android.os.Handler;
import android.os.Looper;

/** Runs a screen's step on the main thread after the current one (the screen is fully built by then). */
public final class ScreenScheduler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ScreenScheduler() {
    }

    public static void schedule(Runnable task) {
        MAIN.post(task);
    }
}
