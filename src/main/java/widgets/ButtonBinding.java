package widgets;

import binding.PresenterBase;

import java.util.function.Function;

/** A button of the view state; the same as binding.ButtonBinding, named from the widgets side. */
public class ButtonBinding extends binding.ButtonBinding {

    public ButtonBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }
}
