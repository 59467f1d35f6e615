package app.time;

/** The device clock and how the time-sync screen writes a time. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** The device's wall-clock time in ms since the epoch. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** The time of day of the instant, as the session's formatter writes it (the device's zone and 12/24-hour format). */
    public static String formatTime(long millis) {
        return app.dispatch3.DriverSessionPresenter.current().sessionController.formatter.format(millis);
    }
}
