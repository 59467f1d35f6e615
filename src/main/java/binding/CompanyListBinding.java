package binding;

import java.util.function.Function;

/**
 * The company list of the view state, shown or hidden.
 */
public class CompanyListBinding extends ViewBinding {

    public CompanyListBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }
}
