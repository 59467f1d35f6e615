package app.ui.command;

import presentation.ScreenEventBase;

/**
 * Adds no state of its own; obj may hold any payload.
 */
public final class StateEvent extends ScreenEventBase {
    public StateEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
