package app.notifications;

/**
 * One notification put up for the driver. app.pricing.FilterPredicate kind 3 tests whether a
 * NotificationQueue has already handled it; the test is by equals, which is identity here.
 */
public final class Notification {

    /** The notification's title and text, as its list row shows them (app.screen2.EventMapper 13). */
    public String title;
    public String body;
}
