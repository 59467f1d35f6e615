// Stand-in for Google Analytics for Firebase's delayed task (app-measurement, shrunk to V4.R0_2): b runs the
// task after a delay on the measurement worker thread; a new b replaces a pending run. Kind 1 registers the
// next queued trigger URI of the service (K0_2.T()).
package V4;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class R0_2 implements Runnable {
    private static final ScheduledExecutorService WORKER = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "Measurement Worker");
        thread.setDaemon(true);
        return thread;
    });

    public final K0_2 service;
    public final t0_2 host;
    public final int kind;
    private ScheduledFuture<?> pending;

    public R0_2(K0_2 service, t0_2 host, int kind) {
        this.service = service;
        this.host = host;
        this.kind = kind;
    }

    /** Runs the task after delayMillis, replacing a run not yet started. */
    public synchronized void b(long delayMillis) {
        if (pending != null) {
            pending.cancel(false);
        }
        pending = WORKER.schedule(this, Math.max(0L, delayMillis), TimeUnit.MILLISECONDS);
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                service.T();
                return;
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
