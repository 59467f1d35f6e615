/*
 * Carries an action and untyped data to BaseEvent for working radius.
 */
package events;

import core.BaseEvent;

public final class WorkingRadiusEvent extends BaseEvent {
    public WorkingRadiusEvent(Enum action, Object data) {
        super(action, data);
    }
}
