package app.ui.command;

import presentation.ScreenEventBase;

/**
 * No count field of its own; the value travels in obj.
 */
public final class CountEvent extends ScreenEventBase {
    public CountEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
