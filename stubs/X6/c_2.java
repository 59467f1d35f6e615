// Stand-in for FirebasePerformance (com.google.firebase.perf.FirebasePerformance, shrunk to X6.c_2;
// Firebase is not served by Maven Central): whether performance collection was forced on or off.
package X6;

public final class c_2 {
    /**
     * Collection forced on (TRUE) or off (FALSE) by the app; null follows the Firebase app's
     * data-collection default.
     */
    public Boolean c;

    public c_2() {
    }
}
