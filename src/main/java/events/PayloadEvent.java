/*
 * Carries an enum action and its data; the constructor only forwards both to BaseEvent.
 */
package events;

import core.BaseEvent;

public final class PayloadEvent extends BaseEvent {
    public PayloadEvent(Enum action, Object data) {
        super(action, data);
    }
}
