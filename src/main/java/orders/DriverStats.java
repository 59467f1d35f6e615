package orders;

/** The driver's figures the map shows: orders done today, acceptance rate (percent) and rating. */
public final class DriverStats {
    public final int ordersToday;
    public final Integer acceptanceRate;
    public final Double rating;

    public DriverStats(int ordersToday, Integer acceptanceRate, Double rating) {
        this.ordersToday = ordersToday;
        this.acceptanceRate = acceptanceRate;
        this.rating = rating;
    }
}
