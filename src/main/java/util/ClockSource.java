package util;

import android.os.SystemClock;

import relays.StateRelay;

import time.TimeUpdate;

/**
 * The session's clock: the device time corrected by the offset to the server's time. Each time the
 * server's time is taken (sync), true goes on offsetChanges.
 */
public final class ClockSource implements Clock {
    public final StateRelay<Boolean> offsetChanges = StateRelay.withDefault(Boolean.FALSE);
    private volatile long offset;
    /** The server's time last taken, and the device's elapsed time then; synced once one was taken. */
    private long syncedTime, syncedElapsed;
    private boolean synced;

    /** Server time minus device time, in milliseconds. */
    public final long offset() {
        return offset;
    }

    /** Takes the server's time now (epoch milliseconds): the offset is measured against the device's. */
    public final void sync(long serverTime) {
        synchronized (this) {
            offset = serverTime - System.currentTimeMillis();
            syncedTime = serverTime;
            syncedElapsed = SystemClock.elapsedRealtime();
            synced = true;
        }
        offsetChanges.emit(Boolean.TRUE);
    }

    /**
     * The device's date or time was set (the update carries its new time): the offset is measured
     * again against the server's time last taken, carried on by the time elapsed since.
     */
    public final void update(TimeUpdate update) {
        synchronized (this) {
            if (!synced) {
                return;
            }
            offset = syncedTime + (SystemClock.elapsedRealtime() - syncedElapsed) - update.timeMillis;
        }
        offsetChanges.emit(Boolean.TRUE);
    }

    /** The server's time now, in milliseconds. */
    @Override
    public final long now() {
        return System.currentTimeMillis() + offset();
    }
}
