// Stand-in for Google Maps' Projection (shrunk to F2.k): holds its remote delegate; c is the class's
// descriptor, read before the projection is fetched.
package F2;

public class k {
    public static final String c = "com.google.android.gms.maps.internal.IProjectionDelegate";
    public final R4.d_2 a;
    public final int kind;

    public k(R4.d_2 delegate, int kind) {
        this.a = delegate;
        this.kind = kind;
    }
}
