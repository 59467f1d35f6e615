package model;

/** A route of an order: its cost and what is paid of it, when it starts and ends (ms), and its length (m). */
public final class RouteSpec {
    public final Amount cost;
    public final Amount paid;
    public final long startTime;
    public final long endTime;
    public final double distanceMeters;

    public RouteSpec(Amount cost, Amount paid, long startTime, long endTime, double distanceMeters) {
        this.cost = cost;
        this.paid = paid;
        this.startTime = startTime;
        this.endTime = endTime;
        this.distanceMeters = distanceMeters;
    }
}
