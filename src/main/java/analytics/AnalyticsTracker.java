package analytics;

/** Where the app's analytics go. */
public interface AnalyticsTracker {
}
