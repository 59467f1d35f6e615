/*
 * Carries an action and untyped data to BaseEvent for location.
 */
package events;

import core.BaseEvent;

public final class LocationEvent extends BaseEvent {
    public LocationEvent(Enum action, Object data) {
        super(action, data);
    }
}
