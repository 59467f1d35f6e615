// Stand-in for gRPC's ManagedClientTransport.Listener (io.grpc.internal, shrunk to vf.O0_2): told when a
// transport starts or stops carrying calls, shuts down and terminates. gRPC is not linked into this build.
package vf;

/** A listener with no use for an event ignores it (the defaults). */
public interface O0_2 {
    /** The transport started (true) or stopped (false) carrying calls. */
    default void r(boolean inUse) {
    }

    /** The transport shuts down: it takes no new calls; the status says why. */
    default void s(uf.i0_2 status) {
    }

    /** The transport terminated: all its calls are over. Comes after s(). */
    default void t() {
    }
}
