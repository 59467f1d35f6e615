package dialogbuttons;

import app.ui2.TransitionConfig;

import buttons.ButtonSpec;

import dialogactions.DialogAction;

import java.util.function.Supplier;

/**
 * A button of an alert or message dialog: the supplier of the event a tap sends (one giving null
 * only closes the dialog) and the button's label and style.
 */
public final class DialogButton {
    public final Supplier action;
    public final TransitionConfig config;

    public DialogButton(Supplier action, TransitionConfig config) {
        this.action = action;
        this.config = config;
    }

    /** The same button as a dialog action (what binding.DialogHost shows). */
    public DialogAction toAction() {
        return new DialogAction(action, new ButtonSpec(config.name, config.style));
    }
}
