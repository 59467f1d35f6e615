package M9;

import java.util.List;

/** A list with the value it came with (a the list, b the value, e.g. its version), compared by app.core2.MultiSourceAdapter. */
public final class d_2 {
    public final List<Object> a;
    public final Object b;

    public d_2(List<Object> a, Object b) {
        this.a = a;
        this.b = b;
    }
}
