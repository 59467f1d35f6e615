// Stand-in for gRPC's ConnectionClientTransport (io.grpc.internal, shrunk to vf.h0_2): a client transport
// of one connection. gRPC is not linked into this build.
package vf;

public interface h0_2 extends U_2 {
}
