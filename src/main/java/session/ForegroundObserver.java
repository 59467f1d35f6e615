package session;

/** Told each time the app moves to the foreground or to the background. */
public interface ForegroundObserver {
    void onForegroundChanged(boolean isForeground);
}
