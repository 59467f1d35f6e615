package session;

/**
 * Told when the app goes to the foreground (true) or to the background (false).
 */
public interface ForegroundObserver {
    void onForegroundChanged(boolean isForeground);
}
