/*
 * Hands out one shared AnalyticsTracker, a FirebaseTracker over FirebaseAnalytics built on the
 * first get() and reused on every later call.
 */
package analytics;

import com.google.android.gms.internal.measurement.k0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import firebasetracking.FirebaseTracker;

/** The app's analytics tracker, made on first use. */
public final class AnalyticsProvider {
    private static AnalyticsTracker tracker;

    /**
     * Synchronized, so two first calls at once cannot each build a tracker.
     */
    public static synchronized AnalyticsTracker get() {
        if (tracker == null) {
            tracker = new FirebaseTracker(new FirebaseAnalytics(new k0_2()));
        }
        return tracker;
    }
}
