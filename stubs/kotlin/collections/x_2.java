// Stand-in for Kotlin's CollectionsKt (kotlin.collections, shrunk to x_2 by R8): b(element) is listOf(element).
package kotlin.collections;

import java.util.Collections;
import java.util.List;

public final class x_2 {
    private x_2() {
    }

    /** A list of the one element. */
    public static <T> List<T> b(T element) {
        return Collections.singletonList(element);
    }
}
