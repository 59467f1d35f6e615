package commands;

/** Today's trips of the driver and the trips still needed for the bonus. */
public final class DriverStats {
    public final int tripsToday;
    public final int bonusTrips;

    public DriverStats(int tripsToday, int bonusTrips) {
        this.tripsToday = tripsToday;
        this.bonusTrips = bonusTrips;
    }
}
