/*
 * Carries an action and untyped data to BaseEvent for radius.
 */
package events;

import core.BaseEvent;

public final class RadiusEvent extends BaseEvent {
    public RadiusEvent(Enum action, Object data) {
        super(action, data);
    }
}
