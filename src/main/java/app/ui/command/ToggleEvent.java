package app.ui.command;

import presentation.ScreenEventBase;

/**
 * Same constructor shape as the other events; any enum is accepted as command.
 */
public final class ToggleEvent extends ScreenEventBase {
    public ToggleEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
