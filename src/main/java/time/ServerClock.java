package time;

/** The clock the app stamps order events and offer deadlines with, in ms since the epoch. */
public final class ServerClock {
    public long now() {
        return System.currentTimeMillis();
    }
}
