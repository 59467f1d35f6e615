package transitions;

import app.ui2.TransitionConfig;

import java.util.function.Supplier;

/**
 * The one button of an info dialog (support.Support.dispatch): the supplier of the event its tap
 * sends (a supplier giving null only closes the dialog) and the button's label and style.
 */
public final class ScreenTransition {
    public final Supplier action;
    public final TransitionConfig config;

    public ScreenTransition(Supplier action, TransitionConfig config) {
        this.action = action;
        this.config = config;
    }
}
