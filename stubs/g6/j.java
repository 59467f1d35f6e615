// Stand-in for Firebase Crashlytics' CrashlyticsCore (shrunk to g6.j): d when it started (ms since the
// epoch), p its workers, e its controller.
package g6;

public final class j {
    public final long d;
    public final CrashlyticsWorkers p = new CrashlyticsWorkers();
    public final CrashlyticsController e = new CrashlyticsController();

    public j() {
        this.d = System.currentTimeMillis();
    }

    /** Set once the core's background initialization has run. */
    public volatile boolean initialized;

    /** The core's background initialization, run as a task continuation; its result is Void (null). */
    public Object call() {
        initialized = true;
        return null;
    }
}
