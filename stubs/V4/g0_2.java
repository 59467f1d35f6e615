// Stand-in for Google Analytics for Firebase's stored values (app-measurement, shrunk to V4.g0_2): e0 keeps
// the last recorded time of each trigger URI source, as the bundle {uriSources: int[], uriTimestamps:
// long[]} whose arrays run in parallel. Kept in memory.
package V4;

import android.os.Bundle;
import android.util.SparseArray;

public final class g0_2 {
    public final BundleValue e0 = new BundleValue();

    /** The recorded time of each source, read from e0. */
    public SparseArray<Long> C() {
        SparseArray<Long> times = new SparseArray<>();
        Bundle bundle = e0.a();
        int[] sources = bundle.getIntArray("uriSources");
        long[] timestamps = bundle.getLongArray("uriTimestamps");
        if (sources == null || timestamps == null || sources.length != timestamps.length) {
            return times;
        }
        for (int i = 0; i < sources.length; i++) {
            times.put(sources[i], timestamps[i]);
        }
        return times;
    }

    /** One stored bundle. */
    public static final class BundleValue {
        private Bundle value = new Bundle();

        /** A copy of the stored bundle. */
        public synchronized Bundle a() {
            return new Bundle(value);
        }

        /** Stores a copy of bundle. */
        public synchronized void p(Bundle bundle) {
            value = bundle == null ? new Bundle() : new Bundle(bundle);
        }
    }
}
