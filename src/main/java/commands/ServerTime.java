package commands;

/** The server's clock as the time check reads it: the time (epoch ms) and the server zone's raw offset (ms). */
public final class ServerTime {
    public final long time;
    public final long offset;

    public ServerTime(long time, long offset) {
        this.time = time;
        this.offset = offset;
    }
}
