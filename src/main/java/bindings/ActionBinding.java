package bindings;

import binding.ButtonBinding;
import binding.PresenterBase;

import java.util.function.Function;

/**
 * A button of a view model that sends an action when clicked (binder.ActionBinder.onClick); its
 * value is its label.
 */
public class ActionBinding extends ButtonBinding {

    public ActionBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }
}
