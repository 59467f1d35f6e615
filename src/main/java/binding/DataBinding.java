package binding;

import java.util.function.Function;

/**
 * A data panel of the view state that is shown or hidden.
 */
public class DataBinding extends ViewBinding {

    public DataBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }
}
