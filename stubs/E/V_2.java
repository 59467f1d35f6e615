// Stand-in for an HTTP library's header builder (shrunk to E.V_2; the library is not named in the first
// commit): header names and values, alternating, in the order added.
package E;

import java.util.ArrayList;
import java.util.List;

public final class V_2 {
    public final List<String> a = new ArrayList<>();

    /** Adds one header. */
    public V_2 b(String name, String value) {
        a.add(name);
        a.add(value);
        return this;
    }
}
