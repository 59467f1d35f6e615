package dialogbuttons;

import app.ui2.TransitionConfig;
import dialogactions.DialogAction;
import java.util.function.Supplier;

/** A dialog action (DialogAction) under the name the order details screen gives it. */
public final class DialogButton extends DialogAction {
    public DialogButton(Supplier action, TransitionConfig config) {
        super(action, config);
    }
}
