package app.tracking;

/** Collects the app's usage data (core.AppContext.dataCollectorBinding). */
public final class DataCollector {
}
