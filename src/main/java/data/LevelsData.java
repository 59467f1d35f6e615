package data;

import java.util.ArrayList;

/**
 * The driver's levels and figures: the levels, the current level (null: none), since when (epoch
 * ms), the rate change, and the rating, trips, hours and cancellation rate reached.
 */
public final class LevelsData {
    public final ArrayList levels;
    public final Integer currentLevel;
    public final long since;
    public final Integer rateChange;
    public final double rating;
    public final int trips;
    public final long hours;
    public final double cancellationRate;

    public LevelsData(ArrayList levels, Integer currentLevel, long since, Integer rateChange, double rating, int trips, long hours, double cancellationRate) {
        this.levels = levels;
        this.currentLevel = currentLevel;
        this.since = since;
        this.rateChange = rateChange;
        this.rating = rating;
        this.trips = trips;
        this.hours = hours;
        this.cancellationRate = cancellationRate;
    }
}
