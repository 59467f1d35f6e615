package dialogactions;

import app.ui2.TransitionConfig;
import java.util.function.Supplier;

/**
 * One action of a dialog: its button (label and style), and the supplier of the event choosing it
 * sends. An action that is no Supplier of an event (a callback of another kind), or none, only closes
 * the dialog.
 */
public class DialogAction {
    public final Supplier action;
    public final TransitionConfig button;

    public DialogAction(Object action, TransitionConfig button) {
        this.action = action instanceof Supplier ? (Supplier) action : null;
        this.button = button;
    }
}
