/*
 * Event subclass passing its command enum and payload to BaseEvent.
 */
package app.ui.command;

import core.BaseEvent;

public final class StateEvent extends BaseEvent {
    public StateEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
