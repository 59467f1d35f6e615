package app.common;

/** Holds one value, null included, read as it is (app.screens.ViewLookup kind 11). */
public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
