package orders;

import model.Amount;

/** A route with its estimated arrival: cost, paid, start time, estimated arrival time, end time (ms). */
public final class RouteSummary {
    public final Amount cost;
    public final Amount paid;
    public final long startTime;
    public final long estimatedArrival;
    public final long endTime;

    public RouteSummary(Amount cost, Amount paid, long startTime, long estimatedArrival, long endTime) {
        this.cost = cost;
        this.paid = paid;
        this.startTime = startTime;
        this.estimatedArrival = estimatedArrival;
        this.endTime = endTime;
    }
}
