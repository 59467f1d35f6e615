// Stand-in for AndroidX Core's FrameMetricsAggregator (androidx.core.app, shrunk to k4.n_2): the
// activities whose frames are counted, and the listener that counts them.
package k4;

import java.util.ArrayList;

public final class n_2 {
    /** The activities listened to (WeakReference). */
    public final ArrayList<Object> c = new ArrayList<>();
    /** The frame listener (k1.n_2). */
    public final Object d = new k1.n_2();
}
