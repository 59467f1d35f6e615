package binding;

import android.widget.CompoundButton;

import java.util.function.Function;

/**
 * An on/off switch of the view state.
 */
public class SwitchBinding extends ViewBinding {

    public SwitchBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    public void setValue(boolean checked) {
        ((CompoundButton) view()).setChecked(checked);
    }
}
