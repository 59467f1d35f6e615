/*
 * Event subclass handing a command enum and payload to BaseEvent.
 */
package app.ui.command;

import core.BaseEvent;

public final class MoneyEvent extends BaseEvent {
    public MoneyEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
