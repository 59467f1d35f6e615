package sync;

/**
 * The offset between the server's clock and the device's: offset() is server time minus local
 * time. It is ready once a sync answered (ready counts the answers, pending the requests sent);
 * read it under its lock.
 */
public final class TimeSyncer {
    public int pending;
    public int ready;
    private long offset;

    /** A sync request went out. */
    public synchronized void requested() {
        pending++;
    }

    /** The server answered: its time at the local time given. */
    public synchronized void answered(long serverMillis, long localMillis) {
        offset = serverMillis - localMillis;
        ready = pending;
    }

    public synchronized long offset() {
        return offset;
    }
}
