// Stand-in for Firebase Performance's AppStateMonitor (shrunk to Y6.c_2; Firebase is not served by Maven
// Central): the process-wide watcher of the app's foreground state that traces register with.
package Y6;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    /** The process-wide instance (getInstance). */
    public static c_2 a() {
        return INSTANCE;
    }
}
