package app.metrics;

import app.logging.Logger;

/** Where the app's metrics go (AppComponent.metricsSink()): the log it writes them to. */
public final class MetricsSink {
    public final Logger log;

    public MetricsSink(Logger log) {
        this.log = log;
    }
}
