/*
 * Carries an action and untyped data to BaseEvent for location policy.
 */
package events;

import core.BaseEvent;

public final class LocationPolicyEvent extends BaseEvent {
    public LocationPolicyEvent(Enum action, Object data) {
        super(action, data);
    }
}
