package app.ui.command;

import presentation.ScreenEventBase;

/**
 * Same shape as the other events; any enum constant is accepted.
 */
public final class ActionEvent extends ScreenEventBase {
    public ActionEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
