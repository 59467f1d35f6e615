package binding;

import java.util.function.Function;

/**
 * A source row of the view state (the payment or recipient source) that is shown or hidden.
 */
public class SourceBinding extends ViewBinding {

    public SourceBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /**
     * A click flips the row's flag (a check box's checked state, any other view's selected state)
     * and reports the new flag as Optional<Boolean>.
     */
    @Override
    protected Object clickValue() {
        android.view.View view = view();
        if (view instanceof android.widget.CompoundButton) {
            return java.util.Optional.of(((android.widget.CompoundButton) view).isChecked());
        }
        view.setSelected(!view.isSelected());
        return java.util.Optional.of(view.isSelected());
    }
}
