package binding;

import java.util.function.Function;

/**
 * The phone-code field of the view state.
 */
public class PhoneCodeBinding extends ViewBinding {

    public PhoneCodeBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }
}
