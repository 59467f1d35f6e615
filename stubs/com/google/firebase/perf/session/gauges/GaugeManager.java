// Stand-in for com.google.firebase.perf.session.gauges.GaugeManager (Firebase Performance Monitoring, not served by Maven Central):
// the process-wide collector of CPU and memory gauges; no gauges are collected.
package com.google.firebase.perf.session.gauges;

public final class GaugeManager {
    private static final GaugeManager INSTANCE = new GaugeManager();

    private GaugeManager() {
    }

    /** The process-wide instance. */
    public static GaugeManager getInstance() {
        return INSTANCE;
    }
}
