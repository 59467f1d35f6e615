/*
 * Carries an action and untyped data to BaseEvent for time.
 */
package events;

import core.BaseEvent;

public final class TimeEvent extends BaseEvent {
    public TimeEvent(Enum action, Object data) {
        super(action, data);
    }
}
