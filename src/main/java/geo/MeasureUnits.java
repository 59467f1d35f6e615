package geo;

/** The units distances and durations are shown in. */
public enum MeasureUnits {
    METRIC,
    IMPERIAL
}
