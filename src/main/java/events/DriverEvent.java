/*
 * Carries an action and untyped data to BaseEvent for drivers.
 */
package events;

import core.BaseEvent;

public final class DriverEvent extends BaseEvent {
    public DriverEvent(Enum action, Object data) {
        super(action, data);
    }
}
