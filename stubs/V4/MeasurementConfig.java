// Stand-in for Google Analytics for Firebase's configuration (app-measurement, reached through t0_2.i):
// tells whether a boolean flag is on for an app.
package V4;

public final class MeasurementConfig {
    /** Whether flag is on for appId (null for the current app). */
    public boolean D(String appId, y_2.Flag flag) {
        return Boolean.TRUE.equals(flag.a(null));
    }
}
