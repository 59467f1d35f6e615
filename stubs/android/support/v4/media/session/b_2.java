// Stand-in for the logging helper of Firebase In-App Messaging (com.google.firebase.inappmessaging
// .internal.Logging: logd, logi, logw) that R8 merged into android.support.v4.media.session.b_2;
// Firebase In-App Messaging is served only from Google's Maven repository.
package android.support.v4.media.session;

import android.util.Log;

public final class b_2 {
    private static final String TAG = "FIAM.Headless";

    private b_2() {
    }

    /** Logging.logd: a debug line, written only when the tag is loggable at DEBUG. */
    public static void k(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    /** Logging.logi: an info line, written only when the tag is loggable at INFO. */
    public static void l(String message) {
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, message);
        }
    }

    /** Logging.logw: a warning, always written. */
    public static void m(String message) {
        Log.w(TAG, message);
    }
}
