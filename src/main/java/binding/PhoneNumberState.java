package binding;

import android.widget.TextView;

import java.util.function.Function;

/**
 * An input field of the view state.
 */
public class PhoneNumberState extends ViewBinding {

    public PhoneNumberState(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    public void setText(CharSequence text) {
        ((TextView) view()).setText(text);
    }

    public void setHint(CharSequence hint) {
        ((TextView) view()).setHint(hint);
    }

    /** One of the android.text.InputType classes and flags. */
    public void setInputType(int inputType) {
        ((TextView) view()).setInputType(inputType);
    }

    /** Shows the error next to the field; null clears it. */
    public void setError(CharSequence error) {
        ((TextView) view()).setError(error);
    }
}
