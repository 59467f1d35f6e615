package app.ui.command;

import presentation.ScreenEventBase;

/**
 * Adds no state; the command may be a constant of any enum type.
 */
public final class ValueEvent extends ScreenEventBase {
    public ValueEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
