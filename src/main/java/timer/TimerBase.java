package timer;

import app.orders2.TickTask;

import threading.UiHandler;

/**
 * A timer shown on a screen, ticking once a second on the UI handler while it shows a time.
 * phase 0: stopped (shows nothing); 1: counts up from startTime (device clock); 3: counts up from
 * deadlineMillis (a status time on the device clock), blank while that time is unknown.
 * reschedule() redraws and, while counting, posts the next tick.
 */
public abstract class TimerBase {
    public static final long TICK_MILLIS = 1000L;

    public final UiHandler handler;
    public final TickTask tickTask = new TickTask(this, 1);
    public boolean running;
    public Long startTime;
    public int phase;
    public Long deadlineMillis;

    protected TimerBase(UiHandler handler) {
        this.handler = handler;
    }

    /** Counts up from elapsed milliseconds (null: from now). */
    public void start(Long elapsed, Object unused) {
        stopTicking();
        startTime = System.currentTimeMillis() - (elapsed != null ? elapsed : 0L);
        deadlineMillis = null;
        phase = 1;
        reschedule();
    }

    /** Stops counting; reschedule() then clears the time shown. */
    public void cancel() {
        stopTicking();
        phase = 0;
        startTime = null;
        deadlineMillis = null;
    }

    /** Shows the current time and, while counting, posts the next tick. */
    public void reschedule() {
        Long from = phase == 1 ? startTime : phase == 3 ? deadlineMillis : null;
        if (from == null) {
            show(null);
            return;
        }
        show(Math.max(0L, System.currentTimeMillis() - from));
        if (!running) {
            running = true;
            handler.postDelayed(tickTask, TICK_MILLIS);
        }
    }

    /** A second passed. */
    public void onTick() {
        running = false;
        reschedule();
    }

    private void stopTicking() {
        if (running) {
            handler.removeCallbacks(tickTask);
            running = false;
        }
    }

    /** Shows the elapsed milliseconds; null clears the time. */
    protected abstract void show(Long elapsedMillis);
}
