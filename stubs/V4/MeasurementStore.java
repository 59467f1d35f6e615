// Stand-in for Google Analytics for Firebase's measurement database (app-measurement, reached through
// t0_2.n()): keeps the upload status of each sGTM row in memory.
package V4;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class MeasurementStore {
    private final Map<Long, d_2> statuses = new HashMap<>();
    private boolean open = true;

    /** Throws unless called off the main thread, where the database work runs. */
    public void u() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Throws once the store is closed. */
    public void z() {
        if (!open) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** The table of statuses by row id, to read or, when {@code writable}, to change. */
    public Map<Long, d_2> M(boolean writable) {
        z();
        return statuses;
    }

    /** Runs {@code task} as one transaction on the store. */
    public void E(Runnable task) {
        synchronized (statuses) {
            task.run();
        }
    }

    /** Closes the store; later work on it throws. */
    public void close() {
        open = false;
    }
}
