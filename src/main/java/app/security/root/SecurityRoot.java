package app.security.root;

import app.inject.InstanceProvider;
import app.metrics.MetricsSink;
import app.wiring.Binding;

/**
 * A child component's security root: it gets ready once (ensureReady builds the metrics sink it
 * reports to) and, as a binding, hands on that sink (AppComponent.metricsSink() on a child).
 */
public final class SecurityRoot implements Binding {
    private final InstanceProvider sinkProvider;
    private MetricsSink sink;

    public SecurityRoot(InstanceProvider sinkProvider) {
        this.sinkProvider = sinkProvider;
    }

    public synchronized void ensureReady() {
        if (sink == null) {
            sink = (MetricsSink) sinkProvider.get();
            if (sink == null) {
                throw new IllegalStateException("The security root has no metrics sink");
            }
        }
    }

    @Override
    public synchronized Object get() {
        ensureReady();
        return sink;
    }
}
