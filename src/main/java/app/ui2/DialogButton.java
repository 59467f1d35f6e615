package app.ui2;

/** A dialog button's label and style (a TransitionConfig), made from a label and the style of another config. */
public final class DialogButton extends TransitionConfig {
    public DialogButton(String label, TransitionConfig style) {
        super(label, style.style);
    }
}
