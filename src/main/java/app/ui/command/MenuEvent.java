/*
 * Event subclass that passes a command enum and payload to BaseEvent.
 */
package app.ui.command;

import core.BaseEvent;

public final class MenuEvent extends BaseEvent {
    public MenuEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
