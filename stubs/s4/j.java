// Stand-in for a Google Play services client implementation (shrunk to s4.j).
package s4;

public abstract class j extends n4.e_2 {
}
