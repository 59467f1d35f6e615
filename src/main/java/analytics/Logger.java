package analytics;

/**
 * Records named analytics events of the app (e.g. "Wallet_CardTopupAttempt"): each goes to the app
 * log and to the app's analytics (Analytics).
 */
public final class Logger {
    private static final app.logging.Logger LOG = app.logging.Logger.forClass(Logger.class);

    private Logger() {
    }

    public static void log(String event) {
        LOG.info("Analytics event: " + event);
        Analytics.logEvent(event);
    }
}
