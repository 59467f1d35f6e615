package dialogactions;

import buttons.ButtonSpec;

import java.util.function.Supplier;

/** One action of a dialog: its button, and the supplier of the event choosing it sends (null: only closes). */
public final class DialogAction {
    public final Supplier action;
    public final ButtonSpec button;

    public DialogAction(Supplier action, ButtonSpec button) {
        this.action = action;
        this.button = button;
    }
}
