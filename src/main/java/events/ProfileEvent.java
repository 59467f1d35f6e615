/*
 * Carries an action and untyped data to BaseEvent for profiles.
 */
package events;

import core.BaseEvent;

public final class ProfileEvent extends BaseEvent {
    public ProfileEvent(Enum action, Object data) {
        super(action, data);
    }
}
