// Stand-in for Google Analytics for Firebase's measurement host (app-measurement, shrunk to V4.t0_2):
// owns the measurement database. The library is served only inside Google Play services.
package V4;

public class t0_2 {
    private final MeasurementStore store = new MeasurementStore();

    /** The measurement database. */
    public MeasurementStore n() {
        return store;
    }

    /** The configuration. */
    public final MeasurementConfig i = new MeasurementConfig();
    private final MeasurementIdentity identity = new MeasurementIdentity();

    /** The app's identity. */
    public MeasurementIdentity j() {
        return identity;
    }

    private static t0_2 instance;

    /** The log. */
    public final W_2 w = new W_2();
    private final java.util.List<String> loggedEvents = new java.util.ArrayList<>();

    /** The process's measurement host, made on first use (zza(context, params, id)). */
    public static synchronized t0_2 a(android.content.Context context, Object params, Long id) {
        if (instance == null) {
            instance = new t0_2();
        }
        return instance;
    }

    /** The host once made (by a or here). */
    public static synchronized t0_2 instance() {
        return a(null, null, null);
    }

    /** Throws unless {@code component} has been made (zza(zzjb)). */
    public static void e(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Logs an event of an app; the host keeps it as "appId/name params". */
    public void logEvent(String appId, String name, android.os.Bundle params) {
        synchronized (loggedEvents) {
            loggedEvents.add(appId + "/" + name + " " + params);
        }
        android.util.Log.v("FA", "Logging event: " + name + " for " + appId);
    }

    /** The events logged so far, oldest first. */
    public java.util.List<String> loggedEvents() {
        synchronized (loggedEvents) {
            return new java.util.ArrayList<>(loggedEvents);
        }
    }
}
