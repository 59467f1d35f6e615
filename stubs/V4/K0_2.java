// Stand-in for Google Analytics for Firebase's measurement service (app-measurement, shrunk to V4.K0_2):
// runs on the measurement worker thread and logs through its host. The library is served only inside
// Google Play services.
package V4;

import android.os.Looper;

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
}
