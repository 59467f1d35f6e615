package binding;

import java.util.function.Function;

/**
 * A form part of the view state (an action row, the form itself) that is shown, hidden or disabled.
 */
public class FieldBinding extends ViewBinding implements app.results.ResultCallback {

    public FieldBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }
}
