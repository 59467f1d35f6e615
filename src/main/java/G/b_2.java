package G;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

/** Calls on Firebase Analytics, run as a task; kind 5 gives the app instance id. */
public final class b_2 implements Callable<Object> {
    public final FirebaseAnalytics analytics;
    public final int kind;

    public b_2(FirebaseAnalytics analytics, int kind) {
        this.analytics = analytics;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 5:
                return analytics.a.appInstanceId();
            default:
                throw new IllegalStateException("No call of kind " + kind);
        }
    }
}
