package time;

/** A new reading of the current time, in epoch milliseconds, handed to the clocks that follow it. */
public final class TimeUpdate {
    public final long timeMillis;

    public TimeUpdate(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override
    public String toString() {
        return "TimeUpdate(" + timeMillis + ")";
    }
}
