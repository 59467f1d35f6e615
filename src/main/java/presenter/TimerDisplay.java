package presenter;

import app.orders2.TaximeterControl;
import app.time.TimeSource;

import binding.TextBinding2;

import java.util.Locale;

import threading.UiHandler;

import timer.TimerBase;

/**
 * The taximeter's timer (kind 3): shows the elapsed time as m:ss (h:mm:ss from an hour) on the
 * taximeter's timer label.
 */
public final class TimerDisplay extends TimerBase {
    public final TaximeterControl control;
    public final TimeSource timeSource;
    public final int kind;
    /** The text shown last, or null. */
    public String text;

    public TimerDisplay(TaximeterControl control, UiHandler handler, TimeSource timeSource, int kind) {
        super(handler);
        this.control = control;
        this.timeSource = timeSource;
        this.kind = kind;
    }

    @Override
    protected void show(Long elapsedMillis) {
        text = elapsedMillis == null ? null : format(elapsedMillis);
        Object label = control.view.timerLabel;
        if (label != null) {
            ((TextBinding2) label).setText(text);
        }
    }

    public static String format(long millis) {
        long seconds = millis / 1000L;
        long hours = seconds / 3600L;
        long minutes = seconds / 60L % 60L;
        long rest = seconds % 60L;
        return hours > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, rest) : String.format(Locale.ROOT, "%d:%02d", minutes, rest);
    }

    /** Stops the display's ticking (the meter stopped). */
    public void stop() {
        cancel();
    }
}
