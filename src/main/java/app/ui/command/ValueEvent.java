/*
 * Event subclass that hands a command enum and payload to BaseEvent.
 */
package app.ui.command;

import core.BaseEvent;

public final class ValueEvent extends BaseEvent {
    public ValueEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
