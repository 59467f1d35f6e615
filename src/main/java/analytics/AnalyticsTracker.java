package analytics;

import android.os.Bundle;

/** Where the app's analytics go. */
public interface AnalyticsTracker {
    /** Records the named event with its parameters. */
    void logEvent(String name, Bundle params);
}
