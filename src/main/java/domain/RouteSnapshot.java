package domain;

/** The taximeter's reading of a trip: the distance driven (metres) and the time taken (milliseconds). */
public final class RouteSnapshot {
    public double distanceMeters;
    public long durationMillis;

    /** No reading yet (the wire form fills it). */
    public RouteSnapshot() {
    }

    public RouteSnapshot(double distanceMeters, long durationMillis) {
        this.distanceMeters = distanceMeters;
        this.durationMillis = durationMillis;
    }

    /** A copy that later readings do not change. */
    public RouteSnapshot snapshot() {
        return new RouteSnapshot(distanceMeters, durationMillis);
    }
}
