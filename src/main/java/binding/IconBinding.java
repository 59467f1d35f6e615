package binding;

import android.widget.TextView;

import java.util.function.Function;

/**
 * An icon with a text (a balance, a status) of the view state.
 */
public class IconBinding extends ViewBinding {

    public IconBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** Shows the text; null clears it. */
    public void setText(CharSequence text) {
        ((TextView) view()).setText(text);
    }
}
