// Stand-in for the Google Play services measurement client (com.google.android.gms.internal.measurement),
// which no registry serves: it runs the analytics tasks it is handed, in order, on the caller's thread.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class k0_2 {
    /** What the tasks run so far have set, in order (stand-in for the measurement service). */
    public final List<String> recorded = new ArrayList<>();

    public final void e(Runnable task) {
        task.run();
    }
}
