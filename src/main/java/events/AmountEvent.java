/*
 * Carries an action and untyped data to BaseEvent for amount entry.
 */
package events;

import core.BaseEvent;

public final class AmountEvent extends BaseEvent {
    public AmountEvent(Enum action, Object data) {
        super(action, data);
    }
}
