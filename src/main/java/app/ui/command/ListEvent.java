package app.ui.command;

import presentation.ScreenEventBase;

/**
 * Adds nothing to ScreenEventBase; obj is passed as given, even null.
 */
public final class ListEvent extends ScreenEventBase {
    public ListEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
