// Stand-in for Google Analytics for Firebase's log (app-measurement, shrunk to V4.W_2); its levels are in
// MeasurementLog here. y marks a value as fit to be logged as it is.
package V4;

public class W_2 {
    /** The value, to be logged as it is. */
    public static Object y(String value) {
        return value;
    }

    /** Errors. */
    public final MeasurementLog.Level i = new MeasurementLog.Level(android.util.Log.ERROR);
}
