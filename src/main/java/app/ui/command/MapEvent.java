/*
 * Event subclass forwarding its command enum and payload to BaseEvent.
 */
package app.ui.command;

import core.BaseEvent;

public final class MapEvent extends BaseEvent {
    public MapEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
