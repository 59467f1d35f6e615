/*
 * Carries an action and untyped data to BaseEvent for calls.
 */
package events;

import core.BaseEvent;

public final class CallEvent extends BaseEvent {
    public CallEvent(Enum action, Object data) {
        super(action, data);
    }
}
