package orders;

/** The driver's figures the map shows (DriverEventHandler 9 hands them to the map page's view as its data.DriverSummary). */
public final class DriverStats extends data.DriverSummary {

    public DriverStats(double rating, model.Amount earnings, model.Amount balance, long hours, long onlineDuration) {
        super(rating, earnings, balance, hours, onlineDuration);
    }
}
