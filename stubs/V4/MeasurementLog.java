// Stand-in for Google Analytics for Firebase's measurement log (app-measurement, reached through
// K0_2.zzj()): messages at one level go to the Android log under the tag "FA".
package V4;

import android.util.Log;

public final class MeasurementLog {
    /** Verbose messages. */
    public final Level d0 = new Level(Log.VERBOSE);
    /** Errors. */
    public final Level i = new Level(Log.ERROR);
    /** Warnings. */
    public final Level X = new Level(Log.WARN);

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        /** Logs {@code message} with one value. */
        public void a(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        /** Logs {@code message} with two values. */
        public void c(String message, Object first, Object second) {
            Log.println(priority, "FA", message + ", " + first + ", " + second);
        }

        /** Logs {@code message} with three values. */
        public void d(String message, Object first, Object second, Object third) {
            Log.println(priority, "FA", message + ", " + first + ", " + second + ", " + third);
        }
    }
}
