package binding;

import android.widget.TextView;

import java.util.function.Function;

/**
 * A text of the view state.
 */
public class TextBinding extends views.BaseTextBinding {

    public TextBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** Shows the text; null clears it. */
    public void setValue(CharSequence text) {
        ((TextView) view()).setText(text);
    }

    public void setText(CharSequence text) {
        setValue(text);
    }
}
