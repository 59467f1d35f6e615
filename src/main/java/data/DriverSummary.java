package data;

import model.Amount;

/** The driver's figures on the map: rating (a share, 0.95), today's earnings, balance, hours and online time (ms). */
public class DriverSummary {
    public final double rating;
    public final Amount earnings;
    public final Amount balance;
    public final long hours;
    public final long onlineDuration;

    public DriverSummary(double rating, Amount earnings, Amount balance, long hours, long onlineDuration) {
        this.rating = rating;
        this.earnings = earnings;
        this.balance = balance;
        this.hours = hours;
        this.onlineDuration = onlineDuration;
    }
}
