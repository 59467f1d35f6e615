package base;

/** An entry of a store: the value it keeps. */
public class BaseEntry {
    public final Object value;

    public BaseEntry(Object value) {
        this.value = value;
    }
}
