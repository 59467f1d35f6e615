/*
 * Carries an action and untyped data to BaseEvent for logout.
 */
package events;

import core.BaseEvent;

public final class LogoutEvent extends BaseEvent {
    public LogoutEvent(Enum action, Object data) {
        super(action, data);
    }
}
