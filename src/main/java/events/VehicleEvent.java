/*
 * Carries an action and untyped data to BaseEvent for vehicles.
 */
package events;

import core.BaseEvent;

public final class VehicleEvent extends BaseEvent {
    public VehicleEvent(Enum action, Object data) {
        super(action, data);
    }
}
