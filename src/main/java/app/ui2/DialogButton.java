package app.ui2;

/** A dialog button: its label and its style. */
public final class DialogButton {

    public final String label;
    public final TransitionConfig style;

    public DialogButton(String label, TransitionConfig style) {
        this.label = label;
        this.style = style;
    }
}
