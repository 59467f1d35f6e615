package binding;

import android.widget.TextView;

import java.util.function.Function;

/**
 * A selector of the view state; its text is the selected entry.
 */
public class SelectorBinding extends ViewBinding {

    public SelectorBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** Shows the text; null clears it. */
    public void setText(CharSequence text) {
        ((TextView) view()).setText(text);
    }
}
