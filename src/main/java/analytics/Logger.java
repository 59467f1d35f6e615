package analytics;

/**
 * Records named analytics events of the app (e.g. "Wallet_CardTopupAttempt"). The analytics
 * service is not part of this build, so events go to the app log.
 */
public final class Logger {
    private static final app.logging.Logger LOG = app.logging.Logger.forClass(Logger.class);

    private Logger() {
    }

    public static void log(String event) {
        LOG.info("Analytics event: " + event);
    }
}
