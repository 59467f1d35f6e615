package stats;

/**
 * What the location provider delivered during one order: how long no fix came (ms), that time as
 * a share of the trip (0.25 for a quarter, set by OrderStatisticsTracker), and how many fixes came
 * with an accuracy from 0, 100, 500 and 1000 metres up.
 */
public final class LocationStatistics {
    public long noLocationsTime;
    public double noLocationTimePercent;
    public int locationFrom0MetersCount;
    public int locationsFrom100MetersCount;
    public int locationsFrom500MetersCount;
    public int locationsFrom1000MetersCount;
}
