// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): CameraX's Logger.
package logging;

import android.util.Log;

public final class CameraLog {
    private CameraLog() {
    }

    public static void debug(String tag, String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }
}
