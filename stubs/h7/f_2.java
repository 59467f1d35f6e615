// Stand-in for Firebase Performance's TransportManager (com.google.firebase.perf.transport.TransportManager,
// shrunk to h7.f_2; Firebase is not served by Maven Central): the process-wide uploader the metrics are
// built for; this build uploads nothing.
package h7;

public final class f_2 {
    /** The process-wide instance. */
    public static final f_2 h0 = new f_2();

    private f_2() {
    }
}
