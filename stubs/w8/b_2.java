// Stand-in for an HTTP library's headers (shrunk to w8.b_2; the library is not named in the first commit):
// an unchangeable copy of what a header builder (E.V_2) holds.
package w8;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class b_2 {
    /** Names and values, alternating. */
    public final List<String> a;

    public b_2(E.V_2 builder) {
        this.a = Collections.unmodifiableList(new ArrayList<>(builder.a));
    }
}
