package binding;

import android.widget.TextView;

import java.util.function.Function;

/**
 * A button (or any clickable section) of the view state; its value is its label.
 */
public class ButtonBinding extends ViewBinding {

    public ButtonBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** Sets the label; a section that is no text view has none. */
    public void setValue(CharSequence label) {
        ((TextView) view()).setText(label);
    }
}
