package app.ride;

import java.util.ArrayList;

/**
 * Taximeter readings of a trip, taken under the tariff setting of {@link #settingVersion}:
 * metered distance (m) and time (ms), the extra distance and time, and the totals recorded so far
 * (TaximeterTotals, the last one the latest).
 */
public final class Taximeter {
    public Float settingVersion;
    public double mileage;
    public long duration;
    public double extraMileage;
    public long extraDuration;
    public ArrayList totals;
}
