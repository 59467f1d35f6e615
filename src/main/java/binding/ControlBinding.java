package binding;

import java.util.function.Function;

/**
 * A control of the view state (a picker, a sheet, a state indicator) that is shown, hidden or disabled.
 */
public class ControlBinding extends ViewBinding {

    public ControlBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }
}
