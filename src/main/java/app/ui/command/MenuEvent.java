package app.ui.command;

import presentation.ScreenEventBase;

/**
 * Forwards command and obj to ScreenEventBase; the command need not be MenuCommand.
 */
public final class MenuEvent extends ScreenEventBase {
    public MenuEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
