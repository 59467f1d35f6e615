/*
 * Carries an action and untyped data to BaseEvent for restrictions.
 */
package events;

import core.BaseEvent;

public final class RestrictionEvent extends BaseEvent {
    public RestrictionEvent(Enum action, Object data) {
        super(action, data);
    }
}
