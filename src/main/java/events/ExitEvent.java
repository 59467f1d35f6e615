/*
 * Carries an action and untyped data to BaseEvent for exiting.
 */
package events;

import core.BaseEvent;

public final class ExitEvent extends BaseEvent {
    public ExitEvent(Enum action, Object data) {
        super(action, data);
    }
}
