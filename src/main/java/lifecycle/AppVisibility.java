package lifecycle;

/**
 * Whether one of the app's screens is visible now, set by the screens as they start and stop.
 * Read without a lock, so it is volatile.
 */
public final class AppVisibility {
    public static volatile boolean visible;

    private AppVisibility() {
    }
}
