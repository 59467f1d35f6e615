/*
 * Event subclass that hands its command enum and payload to BaseEvent.
 */
package app.ui.command;

import core.BaseEvent;

public final class ListEvent extends BaseEvent {
    public ListEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
