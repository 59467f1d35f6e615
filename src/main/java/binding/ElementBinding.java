package binding;

import java.util.function.Function;

/**
 * A section of the view state, shown, hidden or disabled as a whole.
 */
public class ElementBinding extends ViewBinding {

    public ElementBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }
}
