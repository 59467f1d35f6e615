package K7;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** The app's developer event log: counts each named event (b) and writes it to the log. */
public final class h_2 {
    private static final ConcurrentHashMap<String, AtomicInteger> counts = new ConcurrentHashMap<>();

    private h_2() {
    }

    public static void b(String event) {
        int count = counts.computeIfAbsent(event, k -> new AtomicInteger()).incrementAndGet();
        Log.d("DevEvents", event + " #" + count);
    }

    /** How often the event was logged. */
    public static int count(String event) {
        AtomicInteger count = counts.get(event);
        return count == null ? 0 : count.get();
    }
}
