package app.ride;

/**
 * Running totals of a taximeter: metered distance (m) and time (ms), and the extra distance and
 * time added on top of them.
 */
public final class TaximeterTotals {
    public Double mileage;
    public Long duration;
    public Double extraMileage;
    public Long extraDuration;
}
