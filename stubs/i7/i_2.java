// Stand-in for Firebase Performance's Timer (com.google.firebase.perf.util.Timer, shrunk to i7.i_2;
// Firebase is not served by Maven Central): a start time in microseconds since the epoch.
package i7;

import java.util.concurrent.TimeUnit;

public final class i_2 {
    /** The start time, microseconds since the epoch. */
    public long a;

    public i_2() {
        d();
    }

    /** Restarts the timer now (reset). */
    public void d() {
        a = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    }
}
