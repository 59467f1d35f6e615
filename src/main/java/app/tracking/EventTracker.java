package app.tracking;

import analytics.AnalyticsTracker;

/** Tracks the app's events to its analytics tracker. */
public final class EventTracker {
    public final AnalyticsTracker tracker;

    public EventTracker(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }
}
