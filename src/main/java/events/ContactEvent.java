/*
 * Carries an action and untyped data to BaseEvent for contact.
 */
package events;

import core.BaseEvent;

public final class ContactEvent extends BaseEvent {
    public ContactEvent(Enum action, Object data) {
        super(action, data);
    }
}
