package holders;

/**
 * A value kept for later readers together with the kind of its use (MainMenuScreen keeps the
 * badge state as kind 22); readers take the value out.
 */
public final class ValueHolder {
    public final Object value;
    public final int kind;

    public ValueHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
