/*
 * Forwards each analytics event, with its name and parameter bundle, to Firebase Analytics.
 */
package firebasetracking;

import analytics.AnalyticsTracker;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Analytics through Firebase Analytics. */
public final class FirebaseTracker implements AnalyticsTracker {
    public final FirebaseAnalytics firebaseAnalytics;

    public FirebaseTracker(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        // Nothing is filtered, renamed or buffered here before the call.
        firebaseAnalytics.logEvent(name, params);
    }
}
