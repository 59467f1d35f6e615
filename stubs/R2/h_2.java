// Stand-in for a library object (shrunk to R2.h_2) built from an l4.j and an H6.f_2.
package R2;

public final class h_2 {
    public final l4.j a;
    public final H6.f_2 b;

    public h_2(l4.j a, H6.f_2 b) {
        this.a = a;
        this.b = b;
    }
}
