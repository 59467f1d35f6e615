/*
 * Event subclass handing its command enum and payload to BaseEvent.
 */
package app.ui.command;

import core.BaseEvent;

public final class CountEvent extends BaseEvent {
    public CountEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
