package driverstate;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Tells whether updates still come in: stale is true until the first update and again once more than
 * staleAfterMillis have passed since the last one. Whoever sees an update sets lastUpdateMillis and
 * calls refresh; a timer may call refresh alone to notice the silence.
 */
public final class ActivityTracker {
    public final long staleAfterMillis;
    /** 0 until the first update. */
    public long lastUpdateMillis;
    /** Emits only changes; starts stale. */
    public final BehaviorSubject<Boolean> stale = BehaviorSubject.createDefault(true);

    public ActivityTracker(long staleAfterMillis) {
        this.staleAfterMillis = staleAfterMillis;
    }

    /** Compares lastUpdateMillis with the current time and publishes a change of stale. */
    public synchronized void refresh() {
        boolean isStale = lastUpdateMillis == 0L
                || System.currentTimeMillis() - lastUpdateMillis > staleAfterMillis;
        if (stale.getValue() != isStale) {
            stale.onNext(isStale);
        }
    }
}
