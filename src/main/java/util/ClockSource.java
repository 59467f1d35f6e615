package util;

import relays.StateRelay;

/**
 * The session's clock: the device time corrected by the offset to the server's time. Each time the
 * server's time is taken (sync), true goes on offsetChanges.
 */
public final class ClockSource implements Clock {
    public final StateRelay<Boolean> offsetChanges = StateRelay.withDefault(Boolean.FALSE);
    private volatile long offset;

    /** Server time minus device time, in milliseconds. */
    public final long offset() {
        return offset;
    }

    /** Takes the server's time now (epoch milliseconds): the offset is measured against the device's. */
    public final void sync(long serverTime) {
        offset = serverTime - System.currentTimeMillis();
        offsetChanges.emit(Boolean.TRUE);
    }

    /** The server's time now, in milliseconds. */
    @Override
    public final long now() {
        return System.currentTimeMillis() + offset();
    }
}
