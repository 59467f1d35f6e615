package app.orders2;

import screen.Screen;

/**
 * Decides whether a screen may start a permission request now (LocationAwareScreen): only a screen
 * that is started and not destroyed may, and not again within a second of the last request it was
 * let through for, so a double tap opens the request once.
 */
public final class PermissionGate {
    public static final long MIN_INTERVAL_MILLIS = 1000L;
    private long lastRequest = Long.MIN_VALUE / 2;

    public boolean canRequest(Screen screen) {
        long now = android.os.SystemClock.elapsedRealtime();
        if (screen.destroyed || !screen.started || now - lastRequest < MIN_INTERVAL_MILLIS) {
            return false;
        }
        lastRequest = now;
        return true;
    }
}
