package widgets;

/** A text of a view model that may be hidden (binding.TextBinding2). */
public interface LabelBinding {

    /** Shows the text; null clears it. */
    void setValue(CharSequence text);

    void setVisible(boolean visible);
}
