package app.timer;

import android.os.Handler;

import app.orders2.TickTask;
import app.time.TimeSource;

/**
 * The time sync screen's timer: while running it ticks once a second on the UI handler, adding
 * the second to value (the milliseconds counted in the current mode) and running the pending work,
 * if any, on each tick. The screen resets it (mode, value) when the clock check fails and calls
 * update() to start it; cancel() stops it.
 */
public final class SyncTimer {
    public static final long TICK_MILLIS = 1000L;

    public final Object owner;
    public final Handler handler;
    public final TimeSource timeSource;
    public final TickTask tick = new TickTask(this, 0);
    public boolean running;
    /** Run on every tick while set. */
    public Runnable pending;
    /** What is counted (0: nothing, the timer stays stopped). */
    public int mode;
    public long value;

    public SyncTimer(Object owner, Handler handler, TimeSource timeSource, int mode) {
        this.owner = owner;
        this.handler = handler;
        this.timeSource = timeSource;
        this.mode = mode;
    }

    /** Starts ticking unless stopped (mode 0) or already running. */
    public void update() {
        if (mode == 0 || running) {
            return;
        }
        running = true;
        handler.postDelayed(tick, TICK_MILLIS);
    }

    /** One second passed. */
    public void onTick() {
        running = false;
        value += TICK_MILLIS;
        Runnable work = pending;
        if (work != null) {
            work.run();
        }
        update();
    }

    public void cancel() {
        if (running) {
            handler.removeCallbacks(tick);
            running = false;
        }
        pending = null;
        mode = 0;
    }
}
