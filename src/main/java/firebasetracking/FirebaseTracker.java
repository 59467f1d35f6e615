package firebasetracking;

import analytics.AnalyticsTracker;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Analytics through Firebase Analytics. */
public final class FirebaseTracker implements AnalyticsTracker {
    public final FirebaseAnalytics firebaseAnalytics;

    public FirebaseTracker(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }
}
