package gps;

/** Sums up a run of position fixes: the last fix's time (0 before the first) and the stats so far. */
public final class GpsAccumulator {
    /** Gaps between fixes longer than allowed (ms) and the fixes counted by accuracy bucket. */
    public static final class Stats {
        public long gapMillis;
        public int under100Count;
        public int under500Count;
        public int under1000Count;
        public int overCount;
    }

    public long lastTime;
    public final Stats stats = new Stats();
}
