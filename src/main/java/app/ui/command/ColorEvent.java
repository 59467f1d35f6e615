/*
 * Event subclass passing a command enum and payload to BaseEvent.
 */
package app.ui.command;

import core.BaseEvent;

public final class ColorEvent extends BaseEvent {
    public ColorEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
