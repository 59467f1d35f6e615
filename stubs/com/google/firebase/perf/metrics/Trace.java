// Stand-in for com.google.firebase.perf.metrics.Trace (Firebase Performance Monitoring, not served by
// Maven Central): a named timing that runs from start() to stop(); the stopped traces are kept in
// order so that a test can read them.
package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.List;

public final class Trace {
    /** Every stopped trace, oldest first. */
    public static final List<Trace> STOPPED = new ArrayList<>();

    public final String name;
    private long startMillis = -1L;
    private long durationMillis = -1L;

    public Trace(String name) {
        this.name = name;
    }

    public synchronized void start() {
        if (startMillis < 0L) {
            startMillis = System.currentTimeMillis();
        }
    }

    /** Ends the trace; a trace not started or already stopped is left as it is. */
    public void stop() {
        synchronized (this) {
            if (startMillis < 0L || durationMillis >= 0L) {
                return;
            }
            durationMillis = System.currentTimeMillis() - startMillis;
        }
        synchronized (STOPPED) {
            STOPPED.add(this);
        }
    }

    /** How long the trace ran, or -1 while it runs. */
    public synchronized long getDurationMillis() {
        return durationMillis;
    }

    /**
     * A trace for the transport, clock, app-state monitor and gauge collector of the process; this
     * build keeps only the name.
     */
    public Trace(String name, h7.f_2 transport, V4.G_2 clock, Y6.c_2 appStateMonitor,
            com.google.firebase.perf.session.gauges.GaugeManager gauges) {
        this(name);
    }
}
