// Stand-in for a library component (shrunk to H6.f_2), one of the two parts an R2.h_2 is built from.
package H6;

public class f_2 {
}
