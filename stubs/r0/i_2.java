// Stand-in for a library callback taking a string (shrunk to r0.i_2; the library is not named in the first
// commit): c handles s and returns its result.
package r0;

public interface i_2 {
    Object c(String s);
}
