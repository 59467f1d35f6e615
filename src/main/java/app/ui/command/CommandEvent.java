package app.ui.command;

import core.BaseEvent;

/**
 * A command with its payload, as the pre-orders view receives it.
 */
public final class CommandEvent extends BaseEvent {
    public CommandEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
