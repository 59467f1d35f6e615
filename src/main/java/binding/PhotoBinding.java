package binding;

import java.util.function.Function;

/**
 * The photo editor of the view state, enabled while the form is editable.
 */
public class PhotoBinding extends ViewBinding {

    public PhotoBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }
}
