package fields;

/** A text of a screen's view state that can be set and shown or hidden. */
public interface TextFieldBinding {

    /** Shows the text; null clears it. */
    void setValue(CharSequence text);

    void setVisible(boolean visible);
}
