package ride;

/** A value of a ride handed along a stream in a holder; readers take the value out. */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
