// Stand-in for the Facebook SDK's SuggestedEventsManager (com.facebook.appevents.suggestedevents, shrunk to
// x3.j): b tells whether it is on; a starts it once. No app settings or models reach this build, so the
// production and eligible event lists stay empty.
package x3;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class j {
    public static final AtomicBoolean b = new AtomicBoolean(false);
    public static final Set<String> productionEvents = new HashSet<>();
    public static final Set<String> eligibleEvents = new HashSet<>();
    private static boolean initialized;

    private j() {
    }

    /** Starts the suggested events once it is on (initialize). */
    public static synchronized void a() {
        if (!b.get() || initialized) {
            return;
        }
        initialized = true;
        productionEvents.clear();
        eligibleEvents.clear();
    }
}
