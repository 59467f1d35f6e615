// Stand-in for gRPC's CallOptions.Key holder (io.grpc, shrunk to uf.M_2): the key under which a call
// option is stored.
package uf;

public final class M_2 {
    /** The key of the option the app sets. */
    public static final M_2 c = new M_2("option");

    public final String name;

    private M_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
