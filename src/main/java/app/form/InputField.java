package app.form;

/** An input row of a form: its label, the value entered and whether that value is invalid. */
public final class InputField {
    public final String label;
    public final String value;
    public final boolean hasError;

    public InputField(String label, String value, boolean hasError) {
        this.label = label;
        this.value = value;
        this.hasError = hasError;
    }
}
