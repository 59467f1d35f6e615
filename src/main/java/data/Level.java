package data;

import model.Amount;
import model.PriceRange;

/**
 * One driver level: its number, bonus (and the trips it takes), rate, day and night price ranges,
 * and what reaching it takes; a negative requirement means there is none.
 */
public final class Level {
    public final int number;
    public final Amount bonus;
    public final long bonusTrips;
    public final int rate;
    public final PriceRange dayRange;
    public final PriceRange nightRange;
    public final double requiredRating;
    public final int requiredTrips;
    public final int requiredHours;
    public final double maxCancellation;

    public Level(int number, Amount bonus, long bonusTrips, int rate, PriceRange dayRange, PriceRange nightRange,
            double requiredRating, int requiredTrips, int requiredHours, double maxCancellation) {
        this.number = number;
        this.bonus = bonus;
        this.bonusTrips = bonusTrips;
        this.rate = rate;
        this.dayRange = dayRange;
        this.nightRange = nightRange;
        this.requiredRating = requiredRating;
        this.requiredTrips = requiredTrips;
        this.requiredHours = requiredHours;
        this.maxCancellation = maxCancellation;
    }
}
