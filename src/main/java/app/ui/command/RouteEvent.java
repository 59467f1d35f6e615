/*
 * Event subclass forwarding a command enum and payload to BaseEvent.
 */
package app.ui.command;

import core.BaseEvent;

public final class RouteEvent extends BaseEvent {
    public RouteEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
