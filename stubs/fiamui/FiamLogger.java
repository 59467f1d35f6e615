// Stand-in for Firebase In-App Messaging display's Logging (served only from Google's Maven repository).
package fiamui;

import android.util.Log;

public final class FiamLogger {
    private static final String TAG = "FIAM.Display";

    private FiamLogger() {
    }

    public static void logi(String message) {
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, message);
        }
    }
}
