package binding;

import android.widget.CompoundButton;

import java.util.function.Function;

/**
 * A toggle of the view state: a button that is on or off.
 */
public class ToggleBinding extends FieldBinding {

    public ToggleBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** Whether the toggle takes input (the credit screen's transfer button). */
    public final EnabledState state = enabledState;

    public void setValue(boolean checked) {
        ((CompoundButton) view()).setChecked(checked);
    }

    /** Sets the label; null clears it. */
    public void setValue(CharSequence label) {
        ((android.widget.TextView) view()).setText(label);
    }

    /** Turns the toggle on for true, off for false or null. */
    public void setChecked(Boolean checked) {
        setValue(Boolean.TRUE.equals(checked));
    }
}
