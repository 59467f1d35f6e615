// Stand-in for AndroidX's SafeIterableMap-backed observer registry (androidx.lifecycle, shrunk to G_2): the
// observers in the order they were added.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public class G_2 extends LinkedHashMap<Object, Object> {
}
