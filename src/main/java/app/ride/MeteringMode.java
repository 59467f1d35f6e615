package app.ride;

/**
 * Which taximeter readings a tariff prices, in this order (PriceCalculator reads the ordinal):
 * metered plus extra distance and time; the metered distance and time alone; metered plus extra,
 * with the time billed in whole hours.
 */
public enum MeteringMode {
    TIME_AND_MILEAGE,
    METERED_ONLY,
    TIME_HOURLY
}
