package util;

import relays.StateRelay;

/**
 * The session's clock: the device time corrected by the offset to the server's time. Each new
 * offset is published on offsetChanges.
 */
public final class ClockSource implements Clock {
    public final StateRelay<Long> offsetChanges = StateRelay.withDefault(0L);

    /** Server time minus device time, in milliseconds. */
    public final long offset() {
        Long value = offsetChanges.blockingFirst();
        return value != null ? value : 0L;
    }

    /** The server's time now, in milliseconds. */
    @Override
    public final long now() {
        return System.currentTimeMillis() + offset();
    }
}
