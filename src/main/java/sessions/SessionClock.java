package sessions;

import android.os.SystemClock;

import time.TimeUpdate;

/** The session's clock: the last time reading, advanced by the time elapsed since it was taken. */
public final class SessionClock {
    private long baseTime = System.currentTimeMillis();
    private long baseElapsed = SystemClock.elapsedRealtime();

    public synchronized void update(TimeUpdate update) {
        baseTime = update.timeMillis;
        baseElapsed = SystemClock.elapsedRealtime();
    }

    public synchronized long now() {
        return baseTime + (SystemClock.elapsedRealtime() - baseElapsed);
    }
}
