package app.session;

/**
 * Whether the app is in the foreground, as the session last saw it.
 */
public final class AppState {
    public volatile boolean foreground;

    public boolean isInForeground() {
        return foreground;
    }
}
