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

    /**
     * Compose's IntOffset plus (merged into this class by R8): the two packed offsets (x in the high
     * 32 bits, y in the low 32) added part by part.
     */
    public static long q(long a, long b) {
        int x = (int) (a >> 32) + (int) (b >> 32);
        int y = (int) a + (int) b;
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    /** The app's conversion of a server point (geo.GeoPoint) to a map coordinate (geometry.GeoCoordinate). */
    public static geometry.GeoCoordinate t(geo.GeoPoint point) {
        return new geometry.GeoCoordinate(point.latitude, point.longitude);
    }
}
