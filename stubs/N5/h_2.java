// Stand-in for a library holder (shrunk to N5.h_2) that keeps the two parts an R2.h_2 is built from.
package N5;

public final class h_2 {
    public final Object c;
    public final Object d;

    public h_2(Object c, Object d) {
        this.c = c;
        this.d = d;
    }
}
