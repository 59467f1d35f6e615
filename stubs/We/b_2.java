// Stand-in for CameraX's Logger (androidx.camera.core, shrunk to We.b_2).
package We;

import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    /** Logs a debug message (Logger.d). */
    public static void l(String tag, String message) {
        Log.d(tag, message);
    }

    /** Logs an error (Logger.e). */
    public static void m(String tag, String message) {
        Log.e(tag, message);
    }

    /** Whether messages of the level are logged for the tag (Logger.isLogLevelEnabled). */
    public static boolean u(int level, String tag) {
        return Log.isLoggable(tag, level);
    }
}
