package app.orders2;

import app.time.TimeSource;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

import threading.UiHandler;

/**
 * The order's waiting timer on the trip page (StartedState): start(value, onDone) counts the
 * remaining milliseconds down once a second into pending (Optional.of(remaining)), runs onDone at
 * zero, and cancel() stops it and puts pending back to empty.
 */
public final class PendingCommand implements Runnable {
    public final DriverOnTheWayController host;
    public final UiHandler scheduler;
    public final TimeSource clock;
    public final BehaviorSubject<Optional<Object>> pending;
    public long endTime;
    public Runnable onDone;

    public PendingCommand(DriverOnTheWayController host, UiHandler scheduler, TimeSource clock, BehaviorSubject pending) {
        this.host = host;
        this.scheduler = scheduler;
        this.clock = clock;
        this.pending = pending;
    }

    /** Counts value (ms) down; a null value shows no timer. */
    public void start(Long value, Runnable onDone) {
        scheduler.removeCallbacks(this);
        this.onDone = onDone;
        if (value == null) {
            pending.onNext(Optional.empty());
            return;
        }
        endTime = clock.now() + value;
        run();
    }

    @Override
    public void run() {
        long remaining = endTime - clock.now();
        if (remaining <= 0L) {
            pending.onNext(Optional.of(0L));
            if (onDone != null) {
                onDone.run();
            }
            return;
        }
        pending.onNext(Optional.of(remaining));
        scheduler.postDelayed(this, Math.min(1000L, remaining));
    }

    public void cancel() {
        scheduler.removeCallbacks(this);
        pending.onNext(Optional.empty());
    }
}
