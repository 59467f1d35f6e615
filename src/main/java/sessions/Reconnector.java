package sessions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Schedules reconnect attempts; pending holds the attempts not yet run. */
public final class Reconnector {
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "session-reconnect");
        thread.setDaemon(true);
        return thread;
    });

    public final List<ScheduledFuture<?>> pending = new CopyOnWriteArrayList<>();
    public final Connector connector;

    public Reconnector(Connector connector) {
        this.connector = connector;
    }

    /** Runs connector.connect() after delayMillis. */
    public void schedule(long delayMillis) {
        ScheduledFuture<?>[] self = new ScheduledFuture<?>[1];
        synchronized (self) {
            self[0] = EXECUTOR.schedule(() -> {
                synchronized (self) {
                    pending.remove(self[0]);
                }
                connector.connect();
            }, Math.max(0L, delayMillis), TimeUnit.MILLISECONDS);
            pending.add(self[0]);
        }
    }

    /** Drops the attempts not yet run. */
    public void cancelAll() {
        for (ScheduledFuture<?> future : pending) {
            future.cancel(false);
        }
        pending.clear();
    }
}
