package app.base;

/**
 * Holds a value together with its position in the collection it came from.
 */
public abstract class IndexedBase {

    public final Object data;
    public final int index;

    protected IndexedBase(Object data, int index) {
        this.data = data;
        this.index = index;
    }
}
