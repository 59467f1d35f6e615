package app.sync;

import android.os.Handler;

/**
 * The session's data sync: whether syncing is enabled, whether a sync runs now (busy), and the
 * worker that schedules the runs. A run while syncing is disabled does nothing.
 */
public final class SyncController {
    public final SyncWorker worker;
    public volatile boolean enabled;
    public volatile boolean busy;
    private final Runnable action;

    public SyncController(Handler handler, Runnable action) {
        this.action = action;
        this.worker = new SyncWorker(handler, this::sync);
    }

    private void sync() {
        if (!enabled) {
            return;
        }
        busy = true;
        try {
            action.run();
        } finally {
            busy = false;
        }
    }
}
