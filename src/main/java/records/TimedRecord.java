package records;

/** A record with the times BiFunctionMapper sorts by: first seen, ordered for, last seen (epoch ms). */
public final class TimedRecord {
    public final long firstTime;
    public final long orderTime;
    public final long lastTime;

    public TimedRecord(long firstTime, long orderTime, long lastTime) {
        this.firstTime = firstTime;
        this.orderTime = orderTime;
        this.lastTime = lastTime;
    }

    public long getFirstTime() {
        return firstTime;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public long getLastTime() {
        return lastTime;
    }
}
