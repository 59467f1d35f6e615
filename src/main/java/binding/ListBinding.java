package binding;

import java.util.function.Function;

/**
 * A list of the view state.
 */
public class ListBinding extends ViewBinding {

    public ListBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }
}
