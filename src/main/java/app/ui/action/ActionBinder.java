package app.ui.action;

import app.ui2.TransitionConfig;

import java.util.function.Supplier;

/**
 * One button of a dialog: its label and style, and the supplier of the event a tap sends (a null
 * event only closes the dialog).
 */
public class ActionBinder {

    public final Supplier action;
    public final TransitionConfig config;

    public ActionBinder(Supplier action, TransitionConfig config) {
        this.action = action;
        this.config = config;
    }

    public String label() {
        return config.name;
    }
}
