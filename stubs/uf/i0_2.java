// Stand-in for gRPC's Status (io.grpc, shrunk to uf.i0_2): the outcome of a call or the reason a transport
// went down: a code, an optional description and an optional cause. gRPC is not linked into this build.
package uf;

public final class i0_2 {
    /** The code's name (OK, UNAVAILABLE ...). */
    public final String a;
    public final String b;
    public final Throwable c;

    public i0_2(String code, String description, Throwable cause) {
        this.a = code;
        this.b = description;
        this.c = cause;
    }

    @Override
    public String toString() {
        return "Status{code=" + a + ", description=" + b + ", cause=" + c + "}";
    }
}
