package app.time;

/** The clock events are timed with (app.timing.EventTimer). */
public final class TimeSource implements util.Clock {
    private final java.util.function.LongSupplier source;

    /** The device's time. */
    public TimeSource() {
        this(System::currentTimeMillis);
    }

    /** The time source gives (the session's server-aligned clock). */
    public TimeSource(java.util.function.LongSupplier source) {
        this.source = source;
    }

    /** The current time (ms since the epoch). */
    @Override
    public long now() {
        return source.getAsLong();
    }
}
