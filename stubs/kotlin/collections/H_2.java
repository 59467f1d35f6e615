// Stand-in for Kotlin's EmptyList (kotlin.collections.EmptyList, shrunk to H_2 by R8): the empty,
// read-only list.
package kotlin.collections;

import java.util.AbstractList;

public final class H_2 extends AbstractList<Object> implements java.io.Serializable, java.util.RandomAccess {
    public static final H_2 a = new H_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
