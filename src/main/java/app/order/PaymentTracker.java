package app.order;

import analytics.Analytics;

/** Records the wallet's payment steps in the analytics (the card flow tells it). */
public final class PaymentTracker {
    /** One payment step, e.g. "Wallet_TopupStarted". */
    public void track(String event) {
        Analytics.track(event);
    }
}
