// Stand-in for Google Analytics for Firebase's measurement service (app-measurement, shrunk to V4.K0_2):
// runs on the measurement worker thread and logs through its host. The library is served only inside
// Google Play services.
package V4;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Queue;

public class K0_2 {
    /** The host that owns the database. */
    public final Object b;
    private final MeasurementLog log = new MeasurementLog();

    public K0_2(t0_2 host) {
        this.b = host;
    }

    /** Throws unless called off the main thread. */
    public void u() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** The measurement log. */
    public MeasurementLog zzj() {
        return log;
    }

    /** Whether a trigger URI registration is under way. */
    public boolean X;
    /** Whether the last retriable failure happened while the app was in the background. */
    public boolean d0;
    /** The next retry delay in seconds; doubles after each scheduled retry. */
    public int Y = 1;
    /** The delayed retry, made on first use. */
    public R0_2 Z;
    private final Queue<A1_2> triggerUris = new ArrayDeque<>();
    private final g0_2 stored = new g0_2();

    /** The stored values. */
    public g0_2 s() {
        return stored;
    }

    /** The trigger URIs waiting to be registered, oldest first. */
    public Queue<A1_2> O() {
        return triggerUris;
    }

    /**
     * Registers the next queued trigger URI. No attribution API reaches this build, so the URI is
     * taken off the queue and logged as not registered.
     */
    public void T() {
        if (X) {
            return;
        }
        A1_2 next = triggerUris.poll();
        if (next != null) {
            log.d0.a(next.a, "Trigger URI not registered, no attribution API");
        }
    }
}
