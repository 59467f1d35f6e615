package rb;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's analytics over Firebase Analytics (d); DispatchingSupplier 9 asks it for the app instance id. */
public final class a_2 {
    public final FirebaseAnalytics d;

    public a_2(FirebaseAnalytics d) {
        this.d = d;
    }
}
