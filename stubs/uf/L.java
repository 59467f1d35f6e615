// Stand-in for a gRPC call option value (io.grpc, shrunk to uf.L): gRPC is not linked into this build.
package uf;

public final class L {
    public final Object value;

    public L(Object value) {
        this.value = value;
    }
}
