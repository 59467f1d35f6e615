package app.sync;

import android.os.Handler;

import java.util.ArrayDeque;

/**
 * Schedules the runs of the session's sync on a handler. tasks holds the runs that are scheduled and
 * have not run yet; a run leaves it when it comes up, and does nothing while the worker is suspended.
 */
public final class SyncWorker {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public volatile boolean suspended;
    private final Handler handler;
    private final Runnable sync;

    public SyncWorker(Handler handler, Runnable sync) {
        this.handler = handler;
        this.sync = sync;
    }

    /** Schedules one run of the sync after delayMs (0: as soon as the handler gets to it). */
    public void scheduleIn(long delayMs) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                tasks.remove(this);
                if (!suspended) {
                    sync.run();
                }
            }
        };
        tasks.add(task);
        handler.postDelayed(task, delayMs);
    }
}
