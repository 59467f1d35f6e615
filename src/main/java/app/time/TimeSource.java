package app.time;

/** The clock events are timed with (app.timing.EventTimer). */
public final class TimeSource {
}
