package values;

/** Holds one value that may be replaced; get() reads the current one. */
public final class ValueHolder {
    private volatile Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }

    public void set(Object value) {
        this.value = value;
    }
}
