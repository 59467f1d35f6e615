/*
 * Event subclass passing a command enum and any payload to BaseEvent.
 */
package app.ui.command;

import core.BaseEvent;

public final class ActionEvent extends BaseEvent {
    public ActionEvent(Enum command, Object obj) {
        super(command, obj);
    }
}
