/*
 * Carries an action and untyped data to BaseEvent for trips.
 */
package events;

import core.BaseEvent;

public final class TripEvent extends BaseEvent {
    public TripEvent(Enum action, Object data) {
        super(action, data);
    }
}
