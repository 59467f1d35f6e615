// Stand-in for a library component (shrunk to l4.j), one of the two parts an R2.h_2 is built from.
package l4;

public class j {
}
