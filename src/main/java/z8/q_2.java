package z8;

import com.google.firebase.perf.metrics.Trace;

/** Starts performance traces. */
public final class q_2 {
    /** A trace of the given name, started now; the caller stops it. */
    public Trace a(String name) {
        Trace trace = new Trace(name);
        trace.start();
        return trace;
    }
}
