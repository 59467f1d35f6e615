/*
 * Holds one instant offer's answer code, via-bubble flag and analytics event until the answer is
 * reported.
 */
package driver.bubble;

import analytics.AnalyticsEvent;

public final class PendingOfferState {
    /**
     * Starts at 1, which is reported as not_specified if no answer is ever recorded.
     */
    public int answer = 1;
    public boolean viaBubble;
    public final AnalyticsEvent tracker;

    public PendingOfferState(AnalyticsEvent analyticsEvent) {
        this.tracker = analyticsEvent;
    }
}
