package transitions;

import app.ui2.TransitionConfig;

import java.util.function.Supplier;

/**
 * The button of a notice: its label and style (config) and the supplier of the event a press sends
 * (a supplier giving null only closes the notice).
 */
public final class TransitionAction {

    public final Supplier supplier;
    public final TransitionConfig config;

    public TransitionAction(Supplier supplier, TransitionConfig config) {
        this.supplier = supplier;
        this.config = config;
    }
}
