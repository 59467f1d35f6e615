package uf;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/** A frozen attributes map: a holds the values by key (uf.a_2, compared by identity). */
public final class b_2 {
    public final Map<a_2, Object> a;

    public b_2(IdentityHashMap<a_2, Object> values) {
        this.a = Collections.unmodifiableMap(values);
    }
}
