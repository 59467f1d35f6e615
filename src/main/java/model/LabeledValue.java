package model;

/** A value with the label it is shown under. */
public final class LabeledValue {
    public final Value value;
    public final String label;

    public LabeledValue(Value value, String label) {
        this.value = value;
        this.label = label;
    }
}
