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

    /**
     * The action of a wallet dialog's button (app.ui2.DialogButton: label and style). An action that
     * is no Supplier of an event (a callback of another kind) leaves the button only closing the dialog.
     */
    public DialogAction(Object action, app.ui2.DialogButton button) {
        this(action instanceof Supplier ? (Supplier) action : null, new ButtonSpec(button.label, button.style.style));
    }
}
