// Stand-in for a geocoding library's response (shrunk to e9.c_2; the library is not named in the first
// commit): b is its list of addresses, best first, or null.
package e9;

import java.util.List;

public final class c_2 {
    public final List<?> b;

    public c_2(List<?> b) {
        this.b = b;
    }
}
