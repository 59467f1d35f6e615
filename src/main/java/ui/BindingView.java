package ui;

import binding.ButtonBinding;
import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view state of a form: its fields and the button that confirms it. The presenter that builds
 * the form assigns the bindings.
 */
public abstract class BindingView extends PresenterBase {

    public ButtonBinding confirmButton;

    protected BindingView(PresenterHost host) {
        super(host);
    }
}
