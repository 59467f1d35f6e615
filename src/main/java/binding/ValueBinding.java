package binding;

import java.util.function.Function;

/**
 * A value indicator of the view state (a badge, a counter, a progress) that is shown or hidden.
 */
public class ValueBinding extends ViewBinding {

    public ValueBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }
}
