package binding;

import java.util.function.Function;

/**
 * The options field of the view state, enabled while the form is editable.
 */
public class OptionsBinding extends ViewBinding {

    public OptionsBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }
}
