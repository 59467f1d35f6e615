package app.analytics;

/**
 * The app component's analytics module. It carries no state of its own: the component builds the
 * analytics instance it provides (analytics.Analytics) through its own providers.
 */
public final class AnalyticsModule {
}
