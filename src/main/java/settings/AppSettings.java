package settings;

/**
 * The app-wide trip settings: timeoutMillis is the longest the trip page keeps the swipe closed
 * after a status change (the server may lower it); each order state caps it with its own wait.
 */
public final class AppSettings {
    public static final AppSettings instance = new AppSettings();

    public volatile long timeoutMillis = Long.MAX_VALUE;
}
