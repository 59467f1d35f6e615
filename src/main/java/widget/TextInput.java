package widget;

import android.widget.EditText;

/**
 * A text field of a form: its label (shown as the hint), the android InputType flags (4 phone,
 * 16 URI, 129 password, 257 ...), and its text; applied to its EditText when it has one.
 */
public class TextInput {
    public final EditText view;
    public CharSequence label;
    public int inputType;
    public CharSequence text;

    public TextInput(EditText view) {
        this.view = view;
    }

    public void setLabel(CharSequence label) {
        this.label = label;
        if (view != null) {
            view.setHint(label);
        }
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        if (view != null) {
            view.setInputType(inputType);
        }
    }

    public void setText(CharSequence text) {
        this.text = text;
        if (view != null) {
            view.setText(text);
        }
    }
}
