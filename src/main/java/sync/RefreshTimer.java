package sync;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

/**
 * Runs the refresh task after a delay and then every period. Starting again replaces the running
 * schedule, so the task never runs on two schedules at once.
 */
public final class RefreshTimer {
    public final Runnable task;
    public final long periodMs;
    private Disposable schedule;

    public RefreshTimer(Runnable task, long periodMs) {
        this.task = task;
        this.periodMs = periodMs;
    }

    /** Restarts the schedule: the first run comes after delayMs (0 runs it right away). */
    public synchronized void start(long delayMs) {
        if (schedule != null) {
            schedule.dispose();
        }
        schedule = Observable.interval(delayMs, periodMs, TimeUnit.MILLISECONDS)
                .subscribe(tick -> task.run(), Functions.ON_ERROR_MISSING);
    }
}
