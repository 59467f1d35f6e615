// Stand-in for Glide's Options (shrunk to O2.h_2): the options of one load.
package O2;

public final class h_2 {
}
