package sessions;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Schedules reconnect attempts on the main thread; pending holds the attempts not yet run. */
public final class Reconnector {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final List<Runnable> pending = new CopyOnWriteArrayList<>();
    public final Connector connector;

    public Reconnector(Connector connector) {
        this.connector = connector;
    }

    /** Runs connector.connect() after delayMillis. */
    public void schedule(long delayMillis) {
        Runnable[] self = new Runnable[1];
        self[0] = () -> {
            pending.remove(self[0]);
            connector.connect();
        };
        pending.add(self[0]);
        handler.postDelayed(self[0], Math.max(0L, delayMillis));
    }
}
