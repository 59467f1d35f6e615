// Stand-in for FirebasePerformance (com.google.firebase.perf.FirebasePerformance, shrunk to X6.c_2;
// Firebase is not served by Maven Central): whether performance collection was forced on or off.
package X6;

public final class c_2 {
    /**
     * Collection forced on (TRUE) or off (FALSE) by the app; null follows the Firebase app's
     * data-collection default.
     */
    public Boolean c;

    private static c_2 instance;

    public c_2() {
    }

    /** The process-wide instance (FirebasePerformance.getInstance()), made on first use. */
    public static synchronized c_2 getInstance() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }
}
