package binding;

import java.util.function.Function;

/**
 * A source row of the view state (the payment or recipient source) that is shown or hidden.
 */
public class SourceBinding extends ViewBinding {

    public SourceBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }
}
