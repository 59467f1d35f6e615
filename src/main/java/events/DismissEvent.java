/*
 * Carries an action and untyped data to BaseEvent for dismissal.
 */
package events;

import core.BaseEvent;

public final class DismissEvent extends BaseEvent {
    public DismissEvent(Enum action, Object data) {
        super(action, data);
    }
}
