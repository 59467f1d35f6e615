// Stand-in for Google Maps' UiSettings (shrunk to j4.i_2): holds its remote delegate; kind is the R8 kind.
package j4;

public class i_2 {
    public final R4.e_2 a;
    public final int kind;

    public i_2(R4.e_2 delegate, int kind) {
        this.a = delegate;
        this.kind = kind;
    }
}
