// Stand-in for Firebase Performance Monitoring's ConfigResolver (com.google.firebase.perf.config, renamed app.perf.PerfConfig;
// not served by Maven Central): the process-wide resolver of the performance settings; no settings are read.
package app.perf;

public final class PerfConfig {
    private static final PerfConfig INSTANCE = new PerfConfig();

    private PerfConfig() {
    }

    /** The process-wide instance. */
    public static PerfConfig getInstance() {
        return INSTANCE;
    }
}
