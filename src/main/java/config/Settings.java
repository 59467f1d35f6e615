package config;

/** A session's settings; DEFAULT stands for a session that has none. */
public final class Settings {
    public static final Settings DEFAULT = new Settings(false, 0L);

    public final boolean locationCheckEnabled;
    public final long checkIntervalMillis;

    public Settings(boolean locationCheckEnabled, long checkIntervalMillis) {
        this.locationCheckEnabled = locationCheckEnabled;
        this.checkIntervalMillis = checkIntervalMillis;
    }
}
