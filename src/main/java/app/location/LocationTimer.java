package app.location;

import android.os.SystemClock;

import app.model.Location;
import app.os.MainHandler;
import app.tracking.LocationObserver;

import B5.D_2;

/**
 * Watches one pipeline of a location collector (kind 1: single updates, kind 2: batches). Each
 * forwarded location restarts the timeout; when it runs out before the next one is forwarded the
 * owner is told that no location is available (onLocationsAvailable(null, false)).
 * lastLocation is the last location received, accepted or not; pendingLocation the last forwarded.
 */
public final class LocationTimer {
    /** Time without a forwarded single update after which locations count as unavailable. */
    public static final long SINGLE_TIMEOUT_MS = 30_000L;
    /** Time without a forwarded batch after which locations count as unavailable. */
    public static final long BATCH_TIMEOUT_MS = 120_000L;

    public final LocationObserver owner;
    public final Object handler;
    public final int kind;
    public final Object timeoutTask;
    public Location lastLocation;
    public Location pendingLocation;
    public long scheduledAt;

    public LocationTimer(LocationObserver owner, MainHandler handler, int kind) {
        this.owner = owner;
        this.handler = handler;
        this.kind = kind;
        this.timeoutTask = new D_2(this, 0);
    }

    public long timeoutMillis() {
        return kind == 2 ? BATCH_TIMEOUT_MS : SINGLE_TIMEOUT_MS;
    }

    /** Restarts the timeout for a forwarded location; null is ignored. */
    public void schedule(Location location) {
        if (location == null) {
            return;
        }
        pendingLocation = location;
        MainHandler mainHandler = (MainHandler) handler;
        D_2 task = (D_2) timeoutTask;
        mainHandler.removeCallbacks(task);
        scheduledAt = SystemClock.elapsedRealtime();
        mainHandler.postDelayed(task, timeoutMillis());
    }

    /** The timeout ran out: nothing was forwarded since pendingLocation. */
    public void onTimeout() {
        if (pendingLocation == null) {
            return;
        }
        pendingLocation = null;
        owner.onLocationsAvailable(null, false);
    }
}
