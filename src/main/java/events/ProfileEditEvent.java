/*
 * Carries an action and untyped data to BaseEvent for profile edits.
 */
package events;

import core.BaseEvent;

public final class ProfileEditEvent extends BaseEvent {
    public ProfileEditEvent(Enum action, Object data) {
        super(action, data);
    }
}
