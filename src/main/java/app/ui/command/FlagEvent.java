/*
 * Event subclass forwarding a command enum and payload to BaseEvent.
 */
package app.ui.command;

import core.BaseEvent;

public final class FlagEvent extends BaseEvent {
    public FlagEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
