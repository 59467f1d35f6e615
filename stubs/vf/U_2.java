// Stand-in for gRPC's InternalInstrumented client transport (io.grpc.internal, shrunk to vf.U_2): a
// transport known by its log id. gRPC is not linked into this build.
package vf;

public interface U_2 {
    /** The attributes of the transport (its addresses, security level ...), read by transport filters. */
    Object b();

    /** The id the transport is logged and tracked under. */
    uf.InternalLogId e();
}
